package com.cyratra.android;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSharedPrefUtil;

import java.util.HashMap;
import java.util.Random;

/**
 * Assigns the user to one of two template test groups once the configuration is ready, and keeps
 * that group across launches through shared preferences.
 */
public class TBLABTestAllocator implements TBLOnReadyListener {

  private static final String TAG = TBLABTestAllocator.class.getSimpleName();
  public static final String TRC_EVI_KEY = "trc_evi";

  private static final String SHOULD_ENABLE_TEMPLATE_TEST_KEY = "shouldEnableTemplateTest";
  private static final String TEST_GROUP_ONLINE_TEMPLATE = "20036|2|25216";
  private static final String TEST_GROUP_OFFLINE_TEMPLATE = "20036|2|25217";
  private static final double TEST_GROUP_THRESHOLD = 0.5;

  private final TBLConfigManager configManager;
  private boolean isAllocationEnabled;
  /**
   * Per-unit flags live only in memory and start as false until they are set.
   */
  private final HashMap<Integer, Boolean> didSendOnWebViewContentUpdateEventForUnit = new HashMap<>();
  private final Context applicationContext;

  /**
   * Stays null until onReady runs with allocation enabled.
   */
  private String allocatedTestGroupForUser = null;

  /**
   * Creates the allocator and subscribes it to configuration changes of the config manager.
   *
   * @param applicationContext application context
   * @param configManager      config manager to read the test configuration from
   */
  public TBLABTestAllocator(Context applicationContext, TBLConfigManager configManager) {
    this.applicationContext = applicationContext;
    this.configManager = configManager;
    // The allocator acts only after the config manager calls onReady or onError, and then
    // unsubscribes.
    configManager.subscribeToConfigurationChanges(this);
  }

  /**
   * Adds the allocated AB test user group to the request, if the user is allocated to one
   *
   * @param js js template object to add the specific js value
   */
  public void addAllocatedUserGroupToRequest(TemplateJS js) {
    // Adds no query parameter before allocation has happened or while allocation is disabled.
    if (allocatedTestGroupForUser == null) {
      return;
    }
    js.addCustomQueryParams(new HashMap<String, String>() {
      {
        put(TRC_EVI_KEY, allocatedTestGroupForUser);
      }
    });
  }

  /**
   * Picks a random test group against the threshold, unless a group is already stored
   */
  private void allocateUserInGroup(Context applicationContext) {
    if (!isAllocationEnabled) {
      TBLLogger.d(TAG, "Template test allocation is disabled. Skipping allocation.");
      return;
    }
    // A group that is already stored is reused, so the user keeps the same group on later
    // launches.
    String allocatedGroup = TBLSharedPrefUtil.getTemplateTestGroup(applicationContext);
    if (TextUtils.isEmpty(allocatedGroup)) {
      Random random = new Random(System.currentTimeMillis());
      // Values above 0.5 go to the online group, and values of 0.5 or below go to the offline
      // group, so each group gets about half the users.
      if (random.nextDouble() > TEST_GROUP_THRESHOLD) {
        allocatedGroup = TEST_GROUP_ONLINE_TEMPLATE;
      } else {
        allocatedGroup = TEST_GROUP_OFFLINE_TEMPLATE;
      }
      TBLSharedPrefUtil.setTemplateTestGroup(applicationContext, allocatedGroup);
    }
    TBLLogger.d(TAG, "Allocated user group is " + allocatedGroup);
    this.allocatedTestGroupForUser = allocatedGroup;
  }

  /**
   * Clears the stored content update states of all units
   */
  public void clear() {
    didSendOnWebViewContentUpdateEventForUnit.clear();
  }

  /**
   * @return the user group that he is allocated to
   */
  public String getAllocatedUserGroup() {
    return this.allocatedTestGroupForUser;
  }

  /**
   * Get current saved state for did send on content update
   *
   * @param unitId the unit whose state we require
   * @return true if did send , false otherwise
   */
  public boolean getDidSendOnWebViewContentUpdateEvent(int unitId) {
    // Units that have never been set, or that hold a null value, report false.
    if (didSendOnWebViewContentUpdateEventForUnit.containsKey(unitId)) {
      Boolean storedValue = didSendOnWebViewContentUpdateEventForUnit.get(unitId);
      if (storedValue != null) {
        return storedValue;
      }
    }
    return false;
  }

  /**
   * Get is enabled for AB test.
   *
   * @return true if enabled false otherwise
   */
  public boolean getIsAllocationEnabled() {
    return isAllocationEnabled;
  }

  /**
   * Returns whether the offline template should be used for this user.
   * The decision depends on whether the AB test is enabled and the user is assigned to group 25217 for `TEST_GROUP_OFFLINE_TEMPLATE`.
   *
   * @return true if the offline template should be used, false otherwise
   */
  public boolean isUserAllocatedToUseOfflineTemplate() {
    // When allocation is enabled, this expects onReady to have assigned a group already, because a
    // null group would throw here.
    return isAllocationEnabled && allocatedTestGroupForUser.equals(TEST_GROUP_OFFLINE_TEMPLATE);
  }

  // region TBLOnReadyListener override
  @Override
  public void onError(String errorMessage) {
    if (!TextUtils.isEmpty(errorMessage)) {
      TBLLogger.d(TAG, "There was an error getting the configuration " + errorMessage);
    }
    // One failed fetch ends the subscription, so no allocation happens after an error.
    configManager.unsubscribeFromConfigurationChanges(this);
  }

  @Override
  public void onReady() {
    isAllocationEnabled = configManager.getConfigValue(SHOULD_ENABLE_TEMPLATE_TEST_KEY, false);
    String assignedGroup = TBLSharedPrefUtil.getTemplateTestGroup(applicationContext);
    // Disabling the test removes the stored group, so a later re-enable draws a new group.
    if (!isAllocationEnabled && !TextUtils.isEmpty(assignedGroup)) {
      TBLSharedPrefUtil.removeTemplateTestGroup(applicationContext);
    }
    allocateUserInGroup(applicationContext);
    // Allocation runs only once per instance, after the first ready configuration.
    configManager.unsubscribeFromConfigurationChanges(this);
  }
  // endregion

  /**
   * Update state of  "onWebViewContentUpdate" event
   *
   * @param unitId unit to update the state for
   * @param state  did send - true , did not send - false
   */
  public void setDidSendOnWebViewContentUpdateEvent(int unitId, boolean state) {
    didSendOnWebViewContentUpdateEventForUnit.put(unitId, state);
  }

}
