/*
 * Configures the library, initializes it with this Activity and sends one event of each of the
 * five kinds from onCreate. The calls keep the order the library needs: logging, build and the
 * allowed value lists first, then initialize, then the dimension and the events.
 */
import android.app.Activity;
import android.os.Bundle;

import com.gameanalytics.sdk.GAErrorSeverity;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GAResourceFlowType;
import com.gameanalytics.sdk.GameAnalytics;

/** An example game: on create it configures the library, initializes it with itself and adds one event of each kind. */
public class ExampleGame extends Activity {
	static final String GAME_KEY = "example-game-key";
	static final String GAME_SECRET = "example-game-secret";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameAnalytics.setEnabledInfoLog(true);
		GameAnalytics.configureBuild("example 1.0");
		// Every resource event below must use a currency and an item type from these lists; "gems"
		// and "reward" are both listed.
		GameAnalytics.configureAvailableResourceCurrencies("gems", "gold");
		GameAnalytics.configureAvailableResourceItemTypes("shop", "reward");
		GameAnalytics.configureAvailableCustomDimensions01("ninja", "pirate");
		GameAnalytics.initializeWithGameKey(this, GAME_KEY, GAME_SECRET);
		// Set after initialize, to a value listed for dimension 01 above; a value outside that
		// list would be refused.
		GameAnalytics.setCustomDimension01("ninja");

		GameAnalytics.addBusinessEventWithCurrency("USD", 99, "weapon", "sword", "shop");
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSource, "gems", 100, "reward", "daily");
		// A null third level leaves that level out of the event id.
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.GAProgressionStatusStart, "world1", "level1", null);
		GameAnalytics.addDesignEventWithEventId("tutorial:done");
		GameAnalytics.addErrorEventWithSeverity(GAErrorSeverity.GAErrorSeverityWarning, "example warning");
	}
}
