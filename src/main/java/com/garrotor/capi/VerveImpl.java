/*
 * Wraps the remote content API behind one object that owns a shared HTTP client pool, a single
 * background thread and the stored registration. Each public call builds a task, and
 * setupAndExecuteTask hands that task the shared collaborators and queues it on the executor, so
 * tasks run one at a time in the order they were submitted. registerWithVerve clears the
 * registration state, and when its task reports success the callback stores the registration,
 * builds the request dispatcher and starts a page-view session. Connectivity broadcasts and
 * setLocation then keep that session updated. close must be the last call, because it unregisters
 * the receiver and shuts the executor down.
 */
package com.garrotor.capi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.garrotor.advert.VerveAdApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.client.HttpClient;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Main Verve API implementation
 */
public class VerveImpl implements Verve, CapiChangeListener {

	private final Context context;
	/**
	 * Held in an AtomicReference because it is replaced by the registration callback and by
	 * ensureRegistered and cleared by reset, while setupAndExecuteTask reads it for every task;
	 * null means no dispatcher has been built for the current registration.
	 */
	private AtomicReference<RequestDisptacher> requestDisptacher = new AtomicReference<RequestDisptacher>();
	private final ApiInfo appInfo;
	private RegistrationInfo registration;
	private BroadcastReceiver connectivityReciever;
	private boolean connectivity = false;
	private ExecutorService backgroundExecutor;
	private HttpClient httpClient;
	private VerveAdApi adApi;
	private ContentModel contentModel;
	private SharedPreferences preferences;
	private CapiStatusListener capiStatusListener;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * that thread must have a Looper; status-listener callbacks are posted to it.
	 */
	private Handler handler = new Handler();
	/**
	 * The last value given to setLocation, which connectivity-triggered session updates send
	 * again.
	 */
	private Location location;
	/**
	 * Lets updateAvailable fire at most once per instance; it is only read and written inside
	 * runnables posted to the handler.
	 */
	private boolean updateNotified;

	/**
	 * Create a new API instance.
	 * 
	 * @param context
	 *            application context
	 * @param appInfo
	 *            application settings
	 */
	public VerveImpl(Context context, ApiInfo appInfo) {
		if (context == null) {
			throw new IllegalArgumentException("Context must be non-null");
		}

		// The ad API is created first and receives the pooled client below, so ad requests and API
		// tasks share connections.
		adApi = new VerveAdApi(context);
		this.appInfo = appInfo;
		this.context = context;
		backgroundExecutor = Executors.newSingleThreadExecutor();

		// Create an HTTP client pool
		DefaultHttpClient client = new DefaultHttpClient();
		ClientConnectionManager mgr = client.getConnectionManager();
		HttpParams httpParameters = client.getParams();

		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 300000;
		// 300000 ms is five minutes, both for connecting and for waiting on data.
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 300000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClientParams.setCookiePolicy(httpParameters, CookiePolicy.COMPATIBILITY);

		// Rebuilds the client on a thread-safe connection manager that reuses the first client's
		// scheme registry and the tuned params, because one client is shared by the background
		// thread and the ad API.
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(
				httpParameters, mgr.getSchemeRegistry()), httpParameters);

		httpClient = client;

		contentModel = new ContentModelImpl(context);
		preferences = context
				.getSharedPreferences("verveapi", Context.MODE_PRIVATE);

		adApi.setHttpClient(httpClient);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReciever = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (!intent.getAction().equals(
						ConnectivityManager.CONNECTIVITY_ACTION)) {
					Logger.assertTrue(false);
					return;
				}

				// EXTRA_NO_CONNECTIVITY is true only when no network at all is available, so a
				// missing extra counts as connected.
				connectivity = !intent.getBooleanExtra(
						ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
				NetworkInfo netInfo = (NetworkInfo) intent
						.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

				if (connectivity) {
					Logger.logDebug("Connected " + netInfo.getTypeName()
							+ ", state:" + netInfo.getDetailedState());
				} else {
					Logger.logDebug("No connectivity " + netInfo.getTypeName()
							+ ", state:" + netInfo.getDetailedState());
				}

				// Session updates need a registration, so broadcasts that arrive before
				// registering only log.
				if (VerveImpl.this.isRegistered()) {
					updatePageViewSession(netInfo);
				}
			}
		};

		// Registered for the object's whole lifetime; close unregisters it, so every instance
		// needs a matching close.
		context.registerReceiver(connectivityReciever, filter);
	}

	public VerveImpl(Context context) {
		this(context, ApiInfo.createFromContext(context));
	}
	
	/**
	 * Alternative constructor.
	 * 
	 * @param context application context
	 * @param verveId Verve ID
	 * @param version version
	 */
	public VerveImpl(Context context, String verveId, String version) {
		this(context, new ApiInfo(verveId, version, ""));
	}
	
	@Override
	public void close() {
		Logger.logDebug("Shuting down the API threads");

		// End the current page view session
		if (isRegistered()) {
			// Runs before the executor is shut down, so this last session task is queued and can
			// still finish within the wait below; after shutdown it would be rejected and failed.
			startNewSession(registration);

		}

		context.unregisterReceiver(connectivityReciever);

		Logger.logDebug("Stopping background executor");
		backgroundExecutor.shutdown();
		try {
			Logger.logDebug("Awaiting termination");
			// Gives queued tasks up to five seconds, then interrupts whatever is still running.
			if (!backgroundExecutor.awaitTermination(5L,
					TimeUnit.SECONDS)) {
				Logger.logWarning("Forcing shutdown");
				backgroundExecutor.shutdownNow();
			}
		} catch (InterruptedException e) {
			Logger.logDebug("Shutdown was interrupted");
			backgroundExecutor.shutdownNow();
			Thread.currentThread().interrupt();
		}

		Logger.logDebug("Shutdown completed");

		// Closed only after the executor has stopped or been forced, so running tasks are not cut
		// off from the model by the close itself.
		contentModel.close();
	}

	@Override
	public Locale getLocale() {
		Locale result = null;

		// A stored locale exists only if "locale-key" is present; the other fields fall back to
		// "Unknown", 0 and "" when absent, so a partial save still yields a Locale.
		String key = preferences.getString("locale-key", null);
		if (key != null) {
			String name = preferences.getString("locale-name", "Unknown");
			int displayOrder = preferences.getInt("locale-displayOrder", 0);
			String iconUrl = preferences.getString("locale-iconUrl", "");

			result = new Locale(key, name, displayOrder, iconUrl);
		}

		return result;
	}

	@Override
	public UserPreferences getUserPreferences() {
		return registration == null ? null : registration.getPreferences();
	}

	@Override
	public void setPrefrences(UserPreferences prefs) {
		SetUserPreferencesTask task = new SetUserPreferencesTask(registration,
				prefs) {
			@Override
			public void finishedSuccessfully(UserPreferences result) {
				// Updates the in-memory registration before the base class reports success, so a
				// listener calling getUserPreferences sees the new values.
				VerveImpl.this.registration.setPreferences(result);
				super.finishedSuccessfully(result);
			}
		};

		setupAndExecuteTask(task, true);
	}
	
	@Override
	public void getContetHierarchy(HierarchyListener l) {
		HierachyTask task = new HierachyTask(l,
				registration.getBaseUrl(), registration.getHierachyPage());

		setupAndExecuteTask(task, true);
	}
	

	private <T> void execute(VerveTask<T> task, boolean mustBeRegistered) {
		// A task that needs registration fails at once, on the caller's thread, with
		// IllegalStateException instead of being queued.
		if (!this.isRegistered() && mustBeRegistered) {
			task.failed(new IllegalStateException("Not registered"));
			return;
		}

		if (mustBeRegistered) {
			// Rebuilds the dispatcher when a registration exists but the reference is empty, for
			// example after an instance is reused without a fresh registerWithVerve.
			this.ensureRegistered();
		}

		Logger.logDebug("Executing task:" + task.getClass().getCanonicalName()
				+ " in " + backgroundExecutor.getClass());

		try {
			this.backgroundExecutor.execute(new VerveTaskWrapper<T>(handler,
					task));
		} catch (RejectedExecutionException ex) {
			Logger.logWarning("Cannot schedule a new task", ex);
			// Once close has shut the executor down, every new task ends here and its failure is
			// reported synchronously.
			task.failed(ex);
		}
	}

	@Override
	public void registerWithVerve(final Locale locale,
			RegistrationListener listener) {
		// Clearing all three first makes isRegistered false while registration runs, so tasks that
		// need registration fail instead of using stale credentials.
		registration = null;
		requestDisptacher.set(null);
		appInfo.setRegistrationId(null);

		RegistrationTask task = new RegistrationTask(locale, listener) {
			@Override
			protected void setupRegistrationInfo(RegistrationInfo info) {
				VerveImpl.this.registration = info;
				appInfo.setRegistrationId(VerveImpl.this.registration.getApiId());
				// The ad URL's "p" query parameter is set to "apad" on tablets and "anap"
				// otherwise.
				VerveImpl.this.adApi.setBaseAdUrl(VerveUtils.replaceQueryParameter(info.getAdBaseUrl(), "p", VerveImpl.this.adApi.isTablet() ? "apad" : "anap"));
				VerveImpl.this.requestDisptacher.set(new RequestDispatcherImpl(info.getApiId(),
						info.getAuthToken(), httpClient, VerveImpl.this));

				// Starting the session last ensures it is scheduled with the new dispatcher
				// already in place.
				VerveImpl.this.startNewSession(info);
			}

		};

		setupAndExecuteTask(task, false);
	}

	@Override
	public void reset() {
		registration = null;
		requestDisptacher.set(null);
		// ResetTask is prepared after the dispatcher is cleared, so it receives a null dispatcher.
		setupAndExecuteTask(new ResetTask(), false);
		appInfo.setRegistrationId(null);
	}

	private void startNewSession(RegistrationInfo info) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A snapshot of the network at call time; Android returns null here when there is no
		// default network.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		StartPageSessionTask task = new StartPageSessionTask(netInfo, info);
		setupAndExecuteTask(task, true);
	}

	private void updatePageViewSession(NetworkInfo netInfo) {
		if (isRegistered()) {
			Logger.assertTrue(isRegistered());
			UpdatePageSessionTask task = new UpdatePageSessionTask(netInfo,
					location);
			setupAndExecuteTask(task, true);
		}
	}

	@Override
	public boolean isRegistered() {
		return registration != null && registration.getAuthToken() != null;
	}

	@Override
	public void registerWithVerve(RegistrationListener listener) {
		registerWithVerve(null, listener);
	}

	@Override
	public void getLocales(LocaleListener listener) {
		GetLocalesTask task = new GetLocalesTask(listener);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void save(ContentItem item, boolean video) {
		SaveStoryTask task = new SaveStoryTask(item, true, video);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void unsave(ContentItem item, boolean video) {
		SaveStoryTask task = new SaveStoryTask(item, false, video);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void saveMedia(MediaItem item, int thumbWidth, int thumbHeight,
			int fullWidth, int fullHeight) {
		SaveMediaTask task = new SaveMediaTask(item, thumbWidth, thumbHeight, fullWidth, fullHeight);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void unsaveMedia(MediaItem item) {
		SaveMediaTask task = new SaveMediaTask(item, false, 0, 0, 0, 0);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void getMedia(MediaListener l, boolean images) {
		GetMediaTask task = new GetMediaTask(l, images);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void getFullImagePath(MediaListener l, String url,
			int fullImageWidth, int fullImageHeight) {
		GetFullImageTask task = new GetFullImageTask(l, url, fullImageWidth, fullImageHeight);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void isMediaSaved(IsMediaSavedListener l, String url) {
		IsMediaSavedTask task = new IsMediaSavedTask(l, url);
		setupAndExecuteTask(task, false);
	}

	@Override
	public void getContent(ContentRequest cr, ContentListener l) {
		AbstractVerveTask<ContentResponse> task = new GetContentTask(l,
				registration.getBaseUrl(), cr);

		setupAndExecuteTask(task, true);
	}

	@Override
	public void search(SearchRequest sr, SearchListener l) {
		SearchTask task = new SearchTask(l, registration.getBaseUrl(), sr);

		setupAndExecuteTask(task, true);
	}

	@Override
	public void contentLookup(ContentLookupRequest lookupRequest,
			ContentLookupListener l) {
		ContentLookupTask task = new ContentLookupTask(l,
				registration.getBaseUrl(), lookupRequest);
		setupAndExecuteTask(task, true);
	}

	@Override
	public void queryLocation(QueryLocationListener listener, double latitude,
			double longitude) {
		QueryLocationTask task = new QueryLocationTask(listener,
				registration.getBaseUrl(), latitude, longitude);
		setupAndExecuteTask(task, true);
	}

	@Override
	public void queryLocation(QueryLocationListener listener, String postal) {
		QueryLocationTask task = new QueryLocationTask(listener,
				registration.getBaseUrl(), postal);
		setupAndExecuteTask(task, true);
	}

	@Override
	public void setLocation(Location location) {
		Logger.logDebug("Setting location:" + location);
		this.location = location;
		if (adApi != null) {
			adApi.setLocation(location);
		}

		if (isRegistered()) {
			Logger.assertTrue(isRegistered());
			// A null network info marks this as a location-only update, unlike the connectivity
			// path, which passes the broadcast's network info.
			UpdatePageSessionTask task = new UpdatePageSessionTask(null, location);
			setupAndExecuteTask(task, true);
		}
	}

	@Override
	public VerveAdApi getAdApi() {
		return adApi;
	}

	@Override
	public ApiInfo getApiInfo() {
		return appInfo;
	}

	private void ensureRegistered() {
		if (requestDisptacher.get() == null) {
			// Mirrors the registration callback so the stored registration id and the dispatcher
			// always describe the same registration.
			appInfo.setRegistrationId(registration.getApiId());
			requestDisptacher.set(new RequestDispatcherImpl(registration
					.getApiId(), registration.getAuthToken(), httpClient, this));
		}
	}

	protected <T> void setupAndExecuteTask(AbstractVerveTask<T> task,
			boolean mustBeRegistered) {
		// Every task is given the same shared objects, and the dispatcher is read at this moment,
		// so a task keeps the dispatcher current when it was prepared even if registration changes
		// later.
		task.setRequestDisptacher(requestDisptacher.get());
		task.setHttpClient(httpClient);
		task.setContext(context);
		task.setAppInfo(appInfo);
		task.setContentModel(contentModel);
		task.setApi(this);
		task.setPreferences(preferences);
		task.setCapiChangeListener(this);

		execute(task, mustBeRegistered);
	}

	@Override
	public void reportContentView(DisplayBlock displayBlock, ContentItem ci) {
		PageView view = new PageView(ci.getGuid(), displayBlock.getId(),
				ci.getPartnerModuleId());
		// Page-view reports skip the registration check in execute and are queued even before
		// registering.
		setupAndExecuteTask(new ReportPageViewTask(view), false);
	}

	@Override
	public void reportCustomView(String guid, Integer displayBlockId,
			Integer partnerModuleId) {
		PageView view = new PageView(guid, displayBlockId, partnerModuleId);
		setupAndExecuteTask(new ReportPageViewTask(view), false);
	}

	@Override
	public void reportContentListing(DisplayBlock displayBlock) {
		// A listing view has no item, so the guid is null and both ids come from the display
		// block.
		PageView view = new PageView(null, displayBlock.getId(),
				displayBlock.getPartnerModuleId());
		setupAndExecuteTask(new ReportPageViewTask(view), false);
	}

	@Override
	public void flushPageviews() {
		if (isRegistered()) {
			Logger.logDebug("Flusing page view sessions");
			// Used as a flush because, as in close, starting a new session ends the current one
			// and sends its views.
			startNewSession(registration);
		}
	}

	@Override
	public void reportMediaView(ContentItem item, MediaItem media) {
	}

	@Override
	public void setCapiStatusListener(CapiStatusListener listener) {
		this.capiStatusListener = listener;
	}

	@Override
	public void notifyCapiStatus(int apiStatus) {
		// Status bit flags: 4 = update available, 2 = hierarchy update,
		// 1 = reregistration required, 16 = disabled
		final boolean update = (apiStatus & 4) == 4;
		final boolean hierUpdate = (apiStatus & 2) == 2;
		final boolean rereg = (apiStatus & 1) == 1;
		boolean disabled = (apiStatus & 0x10) == 16;

		if (hierUpdate) {
			Logger.logDebug("Hieararchy refresh");
			// Setting the last update time to -1 for the stored locale makes the hierarchy
			// timestamp older than any real update time.
			HierachyTask.setLastUpdate(preferences, getLocale(), -1L);
		}

		if (rereg || disabled) {
			Logger.logDebug("Reregistration required");
			// Stored in preferences, so the flag outlasts this instance; the disabled bit takes
			// the same path but posts no listener call of its own.
			RegistrationTask.setReregistrationRequired(preferences, true);
		}

		if (capiStatusListener != null) {
			// Preference changes above happen on the calling thread, while listener callbacks run
			// later on the handler's thread.
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (update && !updateNotified) {
						updateNotified = true;
						capiStatusListener.updateAvailable();
					}
					if (hierUpdate) {
						capiStatusListener.hiearachyUpdated();
					}
					if (rereg) {
						capiStatusListener.reregistrationRequired();
					}
				}
			});
		}
	}


	@Override
	public String getDeviceId() {
		DeviceIdUtils deviceIdUtils = new DeviceIdUtils();
		// A new helper is made on every call; it either reads an existing id from the shared
		// preferences or creates one and stores it there.
		return deviceIdUtils.loadOrCreateDeviceId(context, preferences);
	}
}
