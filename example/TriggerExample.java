// A caller of the trigger engine: registers a library of methods and two scripts on one trigger,
// then fires it. Run from the project root, with the message server stand-in started:
// mvn -B -q compile && java -cp target/classes example/TriggerExample.java

import com.system.triggerEngine.Method_Database;
import com.system.triggerEngine.Script_Database;
import com.system.triggerEngine.script.Script;
import com.system.triggerEngine.script.object.Action;
import com.system.triggerEngine.script.object.Case;
import com.system.triggerEngine.script.object.CommandList_Action;
import com.system.triggerEngine.script.object.Condition;

public class TriggerExample {

	/**
	 * The methods that the scripts call by name.
	 */
	public static class Game {

		public static int add(final int a, final int b) {
			return a + b;
		}

		public static boolean greater(final int a, final int b) {
			return a > b;
		}

		public static void say(final String text, final int value) {
			System.out.println(text + " " + value);
		}

	}

	public static void main(final String[] args) {
		Method_Database.addLibrary(TriggerExample.Game.class);
		Script_Database.addTrigger("onScore");

		final Script score = new Script();
		score.setMain(new Condition("greater:(add:2:3):4"));
		final Case high = new Case();
		high.setCondition(new Condition("greater:(add:2:3):9"));
		high.setAction(new Action("say:high score:(add:2:3)"));
		score.addCase(high);
		score.setDefault(new Action("say:score:(add:2:3) %% say:bonus:-1"));
		Script_Database.addScript("onScore", score);

		final Script report = new Script();
		report.setDefault(new CommandList_Action("say:reported score:(add:2:3)"));
		Script_Database.addScript("onScore", report);

		Script_Database.checkAll("onScore");
	}

}
