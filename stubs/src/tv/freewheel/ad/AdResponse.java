// Stand-in for the FreeWheel ad SDK's AdResponse: not served by the registry. Only what the app uses
// (AnalyticsManager.trackAdResponse takes it as a parameter type).
package tv.freewheel.ad;

public class AdResponse {
}
