import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Robolectric hosts the example game as a device would: its Activity built, created, resumed, paused and stopped. */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

	@Test
	public void play() {
		// Resume, pause and stop reach the lifecycle callbacks that GAPlatform registered during
		// create.
		Robolectric.buildActivity(ExampleGame.class).create().resume().pause().stop();
	}
}
