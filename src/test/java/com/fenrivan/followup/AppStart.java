package com.fenrivan.followup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.base.TestMyApplication;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The start command (mvn -q -Pstart test): starts the backend stand-in, creates the application from
 * the manifest, launches the launcher activity as a user does, lets the splash's delay pass, follows
 * the screens it opens, and prints the screen the user then sees: the activity and every visible text
 * (texts, and hints of empty fields in brackets), with an open dialog's or popup's texts, and an SMS
 * the backend stand-in sends. Then it does what -Dstart.do asks, step by step ("|" between steps), as
 * a user's taps and typing, and prints the screen after each: "tap TEXT" taps the visible view showing
 * TEXT as a finger does (its clickable parent, a list's row, the check box or switch a label names),
 * "type HINT=VALUE" types VALUE into the field whose hint is HINT ("[image]": the code the login
 * image shows, "[sms]": the code of the latest SMS), "push JSON" taps a push notification with those
 * extras, "back" presses back. The window is a phone's
 * (411x891dp), and screens go through their lifecycle as on a device: the one a new screen covers
 * pauses and stops, and restarts and resumes when it shows again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class, qualifiers = "zh-rCN-w411dp-h891dp-xxhdpi")
public class AppStart {

    private static final String LAUNCHER = "com.fenrivan.followup.view.SplashActivity";

    private static Toast lastToast;


    /** The screens under the one shown, the latest on top. */
    private static final Deque<Activity> underneath = new ArrayDeque<>();

    /** Each screen's controller, which takes it through its lifecycle as the system does. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** The SMS messages already shown, and the code of the latest. */
    private static final Set<String> smsShown = new HashSet<>();
    private static String lastSmsCode = "";

    private static BackendServer server;

    /** The photos the phone holds: each picked file, and the file the media store keeps it in. */
    private static final Map<String, String> photos = new HashMap<>();

    /** The latest intent for another app (camera, gallery), and the screen that started it. */
    private static Intent outside;
    private static Activity outsideFrom;

    /** The address of the web page link a tap found (in a WebView), which the tap follows. */
    private static String link;

    /** The form whose submit button a tap found (its attributes and its content), which the tap sends. */
    private static String[] form;

    /** The name of the web form field a type step found by its placeholder or label. */
    private static String field;

    /**
     * Each WebView's shown page: the address last loaded into it (the app's loadUrl, a followed link), the
     * answer a form post loaded there, the calls the app made into the page since (javascript: addresses),
     * the values typed into its form fields (by name) until sent, and the address the app last loaded.
     */
    private static final Map<WebView, String> address = new WeakHashMap<>();
    private static final Map<WebView, String> posted = new WeakHashMap<>();
    private static final Map<WebView, List<String>> scripts = new WeakHashMap<>();
    private static final Map<WebView, Map<String, String>> typed = new WeakHashMap<>();
    private static final Map<WebView, String> loaded = new WeakHashMap<>();

    @Test
    public void start() throws Exception {
        server = BackendServer.startShared();
        System.out.println("[start] backend stand-in at " + server.url());
        Activity activity = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
        activity = follow(activity);
        loads(activity);
        print(activity);
        String steps = System.getProperty("start.do", "");
        photos(steps);
        for (String step : steps.split("\\|")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("[start] do: " + step);
            List<View> windows = windows(activity);
            if (step.equals("back")) {
                back(activity, windows.get(0));
            } else if (step.startsWith("type ")) {
                String[] field = step.substring(5).split("=", 2);
                View view = find(windows, field[0], true);
                if (view == null) {
                    stop("no field with hint " + field[0]);
                }
                if (view instanceof WebView) {
                    // a web page's form field, which the page holds until the form is sent
                    typed.computeIfAbsent((WebView) view, w -> new HashMap<>()).put(AppStart.field, field[1]);
                    idle();
                    print(activity);
                    continue;
                }
                // "[image]" types the code the login image shows, "[sms]" the code of the latest SMS, as a user
                // reads them off the screen and the phone.
                ((TextView) view).setText(field[1].equals("[image]")
                        ? cn.com.dorlatec.me.view.account.Code.getInstance().getCode()
                        : field[1].equals("[sms]") ? lastSmsCode : field[1]);
            } else if (step.startsWith("tap ")) {
                View view = find(windows, step.substring(4), false);
                if (view == null) {
                    stop("nothing shows " + step.substring(4));
                }
                tap(view);
            } else if (step.startsWith("hold ")) {
                View view = find(windows, step.substring(5), false);
                if (view == null) {
                    stop("nothing shows " + step.substring(5));
                }
                // a long press goes to the nearest view from it up that acts on one
                while (!view.isLongClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performLongClick();
            } else if (step.startsWith("pick ") && new File(step.substring(5).trim()).isFile()) {
                pick(activity, windows, new File(step.substring(5).trim()));
            } else if (step.startsWith("pick ")) {
                pick(windows.get(0), step.substring(5).split("-"));
            } else if (step.startsWith("push ")) {
                push(step.substring(5).trim());
            } else {
                stop("no such step (tap TEXT, hold TEXT, type HINT=VALUE, pick VALUE-VALUE, pick FILE, push JSON, back): " + step);
            }
            idle();
            activity = follow(activity);
            loads(activity);
            print(activity);
        }
    }

    /**
     * A page loaded into a WebView of the screen since (by the app or a followed link) finishes loading, as on a
     * device: the screen's client hears of it (onPageFinished); a javascript: address the app loads is a call
     * into the shown page, kept to be printed with it.
     */
    private static void loads(Activity activity) {
        for (int round = 0; round < 3; round++) {
            List<WebView> webs = new ArrayList<>();
            for (View window : windows(activity)) {
                views(window, WebView.class, webs);
            }
            boolean finished = false;
            for (WebView web : webs) {
                // a call the app evaluates in the page (evaluateJavascript) is kept as one it loads
                String evaluated = shadowOf(web).getLastEvaluatedJavascript();
                if (evaluated != null) {
                    ReflectionHelpers.setField(shadowOf(web), "lastEvaluatedJavascript", null);
                    scripts.computeIfAbsent(web, w -> new ArrayList<>()).add(evaluated.replaceFirst("^javascript:", ""));
                }
                String url = shadowOf(web).getLastLoadedUrl();
                if (url == null || url.equals(loaded.put(web, url))) {
                    continue;
                }
                if (url.startsWith("javascript:")) {
                    scripts.computeIfAbsent(web, w -> new ArrayList<>()).add(url.substring("javascript:".length()));
                } else {
                    shown(web, url, null);
                    finished = true;
                }
            }
            if (!finished) {
                return;
            }
            idle();
        }
    }

    /** The WebView shows the page at the address (or the answer a post loaded there), and its client hears it finished. */
    private static void shown(WebView web, String url, String answer) {
        // the WebView's address is the page's now (a post's answer's too), before the app calls into it
        ReflectionHelpers.setField(shadowOf(web), "lastUrl", url);
        loaded.put(web, url);
        address.put(web, url);
        posted.put(web, answer);
        scripts.remove(web);
        typed.remove(web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client != null) {
            client.onPageStarted(web, url, null);
        }
        if (shadowOf(web).getWebChromeClient() != null) {
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        }
        if (client != null) {
            client.onPageFinished(web, url);
        }
    }

    /** Every view of the type in the tree from the view, into out. */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Sends the page's form as a browser does: its fields (inputs with a name, the typed value or the page's
     * own; checked boxes only) to its action (the page's address when it names none), by its method; a post's
     * answer loads in the WebView.
     */
    private static void send(WebView web, String[] form) {
        StringBuilder body = new StringBuilder();
        Matcher fields = Pattern.compile("(?is)<textarea\\b([^>]*)>(.*?)</textarea>|<input\\b([^>]*)>").matcher(form[1]);
        while (fields.find()) {
            String attrs = fields.group(1) != null ? fields.group(1) : fields.group(3);
            String name = attr(attrs, "name");
            String type = String.valueOf(attr(attrs, "type")).toLowerCase();
            if (name == null || type.matches("submit|button|reset|image|file")
                    || type.matches("checkbox|radio") && !attrs.matches("(?is).*\\bchecked\\b.*")) {
                continue;
            }
            String own = fields.group(1) != null ? unescape(fields.group(2)) : attr(attrs, "value") != null ? attr(attrs, "value") : "";
            String value = typed.getOrDefault(web, Map.of()).getOrDefault(name, own);
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
        try {
            String action = attr(form[0], "action");
            URL url = action == null || action.isEmpty() ? new URL(address(web)) : new URL(new URL(address(web)), action);
            if (!"post".equalsIgnoreCase(attr(form[0], "method"))) {
                web.loadUrl(url.toString().replaceAll("\\?.*", "") + "?" + body);
                return;
            }
            HttpURLConnection post = (HttpURLConnection) url.openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = post.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream()) {
                shown(web, url.toString(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            stop("the form was not sent: " + e);
        }
    }

    /** An HTML tag's attribute (null when the tag has none). */
    private static String attr(String attrs, String name) {
        Matcher m = Pattern.compile("(?is)(?:^|\\s)" + name + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(attrs);
        return !m.find() ? null : unescape(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
    }

    /**
     * The name of the form field of the page that shows the hint: its placeholder, or the text of its label
     * (one that names the field's id, or holds the field).
     */
    private static String field(String html, String hint) {
        Matcher labels = Pattern.compile("(?is)<label\\b([^>]*)>(.*?)</label>").matcher(html);
        String labelled = null;
        while (labels.find() && labelled == null) {
            if (hint.equals(String.join(" ", texts(labels.group(2))))) {
                Matcher held = Pattern.compile("(?is)<(?:input|textarea)\\b([^>]*)>").matcher(labels.group(2));
                labelled = held.find() ? attr(held.group(1), "name") : "#" + attr(labels.group(1), "for");
            }
        }
        Matcher fields = Pattern.compile("(?is)<(?:input|textarea)\\b([^>]*)>").matcher(html);
        while (fields.find()) {
            String name = attr(fields.group(1), "name");
            if (name != null && (hint.equals(attr(fields.group(1), "placeholder")) || name.equals(labelled)
                    || ("#" + attr(fields.group(1), "id")).equals(labelled))) {
                return name;
            }
        }
        return null;
    }

    private static String unescape(String text) {
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
    }

    /**
     * The phone's photos, in its media store (Robolectric's) as a gallery reads them: the files the steps pick.
     * A picture the app saves there with a general type (image/*) takes the type its name says, as a device's
     * media store accepts it (Robolectric's refuses it).
     */
    private static void photos(String steps) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // the public folders (Pictures, DCIM) lie in the external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ContentProvider media;
        try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY)) {
            media = client.getLocalContentProvider();
        }
        ContentProvider store = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return media.query(uri, projection, selection, args, order);
            }

            @Override
            public String getType(Uri uri) {
                return media.getType(uri);
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                if (name != null && String.valueOf(values.getAsString(MediaStore.MediaColumns.MIME_TYPE)).endsWith("/*")) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name.toLowerCase()));
                }
                return media.insert(uri, values);
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return media.delete(uri, selection, args);
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return media.update(uri, values, selection, args);
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return media.openFile(uri, mode);
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        store.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        for (String step : steps.split("\\|")) {
            File photo = new File(step.trim().replaceFirst("^pick ", "").trim());
            if (step.trim().startsWith("pick ") && photo.isFile() && !photos.containsKey(photo.getAbsolutePath())) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, photo.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(photo.getName().toLowerCase()));
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = app.getContentResolver().openOutputStream(uri);
                        Cursor kept = app.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                    Files.copy(photo.toPath(), out);
                    kept.moveToFirst();
                    photos.put(photo.getAbsolutePath(), kept.getString(0));
                }
            }
        }
    }

    /**
     * The user picks the photo: taps it in the gallery shown, or the camera the app opened takes it (written
     * where the app asked), or another app's picker hands it back; the screen that asked gets it as on a
     * device, stopped while the other app showed, then restarted with the result.
     */
    private static void pick(Activity activity, List<View> windows, File photo) throws IOException {
        for (View window : windows) {
            AdapterView<?> gallery = gallery(window, photos.get(photo.getAbsolutePath()));
            if (gallery != null) {
                for (int i = 0; i < gallery.getCount(); i++) {
                    if (photos.get(photo.getAbsolutePath()).equals(gallery.getItemAtPosition(i))) {
                        gallery.performItemClick(gallery.getChildAt(i - gallery.getFirstVisiblePosition()), i, gallery.getItemIdAtPosition(i));
                        return;
                    }
                }
            }
        }
        if (outside == null || outsideFrom != activity || !List.of(MediaStore.ACTION_IMAGE_CAPTURE,
                Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT).contains(outside.getAction())) {
            stop("no gallery or camera is open to pick " + photo);
        }
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(
                    (Uri) outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(photo.toPath(), out);
            }
        } else {
            data.setData(Uri.fromFile(photo));
        }
        controllers.get(activity).pause().stop().restart();
        shadowOf(activity).receiveResult(outside, Activity.RESULT_OK, data);
        outside = null;
        resume(activity);
    }

    /** A list in the window whose rows are the phone's photos (their files), the photo among them. */
    private static AdapterView<?> gallery(View view, String photo) {
        for (AdapterView<?> list : views(view, AdapterView.class, new ArrayList<>())) {
            for (int i = 0; list.isShown() && i < list.getCount(); i++) {
                if (list.getItemAtPosition(i).equals(photo)) {
                    return list;
                }
            }
        }
        return null;
    }

    private static Activity follow(Activity activity) throws ClassNotFoundException {
        for (int hop = 0; hop < 10; hop++) {
            close(underneath.stream().filter(Activity::isFinishing).toArray(Activity[]::new));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the system asks the user for the permissions; the user allows them
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                System.out.println("[start] permissions allowed: " + String.join(", ", names));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                controllers.get(activity).pause();
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                resume(activity);
            } else if (next != null && next.getComponent() == null) {
                // another app's screen (camera, gallery, dialer, browser), which is not here
                System.out.println("[start] outside the app: " + next);
                outside = next;
                outsideFrom = activity;
            } else if (next != null) {
                // A new screen (the splash hands over after its delay): the one shown pauses, the new one
                // comes up, and the covered one stops (or goes, if it finished or the intent's flags clear it).
                // A screen the launch mode or flags reuse gets the intent as a new one instead.
                Activity shown = activity;
                Activity reused = reused(next, shown);
                if (reused == shown) {
                    controllers.get(shown).newIntent(next);
                    idle();
                    continue;
                }
                controllers.get(shown).pause();
                if (!shown.isFinishing()) {
                    underneath.push(shown);
                }
                List<Activity> cleared = cleared(next, reused);
                if (reused != null) {
                    activity = underneath.pop();
                    controllers.get(activity).restart().newIntent(next);
                    resume(activity);
                } else {
                    activity = launch(next);
                }
                controllers.get(shown).stop();
                if (underneath.peek() != shown) {
                    cleared.remove(shown);
                    close(shown);
                }
                close(cleared.toArray(new Activity[0]));
            } else if (activity.isFinishing() && !underneath.isEmpty()) {
                // A screen that has closed pauses; the one under it restarts, gets its result and resumes,
                // and the closed one stops and goes.
                Activity under = underneath.pop();
                controllers.get(activity).pause();
                controllers.get(under).restart();
                try {
                    shadowOf(under).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // It was started without asking for a result.
                }
                resume(under);
                controllers.get(activity).stop();
                close(activity);
                activity = under;
            } else {
                break;
            }
        }
        reportTask(activity);
        return activity;
    }

    /**
     * The system reports the app's task as a phone does while a screen of it shows: that screen on top, the
     * first of the task at its base.
     */
    public static void reportTask(Activity shown) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = shown.getComponentName();
        task.baseActivity = underneath.isEmpty() ? task.topActivity : underneath.getLast().getComponentName();
        shadowOf((ActivityManager) shown.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** Resumes a screen shown again, unless it finished meanwhile (the system resumes no finishing screen). */
    private static void resume(Activity activity) {
        if (!activity.isFinishing()) {
            controllers.get(activity).resume().topActivityResumed(true);
        }
        idle();
    }

    /**
     * The screen that gets the intent as a new one: the shown one if it is of the intent's class and its
     * launch mode or the intent's flags say single top; one in the task if its launch mode says single
     * task, or the intent clears the top down to it and says single top.
     */
    private static Activity reused(Intent next, Activity shown) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            stop("the manifest declares no " + next.getComponent().getClassName() + " (ActivityNotFoundException)");
            return null;
        }
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean singleTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (!shown.isFinishing() && isOf(shown, next) && (singleTop || singleTask)) {
            return shown;
        }
        for (Activity under : underneath) {
            if (isOf(under, next) && (singleTask || clearTop && singleTop)) {
                return under;
            }
        }
        return null;
    }

    private static boolean isOf(Activity activity, Intent intent) {
        return activity.getClass().getName().equals(intent.getComponent().getClassName());
    }

    /**
     * The screens under the new one that its intent's flags close: the whole task, or those down to its
     * class (down to the reused screen, which stays).
     */
    private static List<Activity> cleared(Intent next, Activity reused) {
        List<Activity> cleared = new ArrayList<>();
        boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                && (next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        boolean clearTop = reused != null || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && underneath.stream().anyMatch(a -> isOf(a, next));
        while ((clearTask || clearTop) && !underneath.isEmpty() && underneath.peek() != reused) {
            Activity gone = underneath.pop();
            gone.finish();
            cleared.add(gone);
            if (!clearTask && isOf(gone, next)) {
                break;
            }
        }
        return cleared;
    }

    /** Destroys closed screens (stopped already). */
    private static void close(Activity... closed) {
        for (Activity activity : closed) {
            underneath.remove(activity);
            controllers.remove(activity).destroy();
            idle();
        }
    }

    /**
     * The windows of the screen, the topmost first: its open dialogs and popups (XPopup's lie on the screen's
     * own window, over its content), then the screen itself.
     */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BasePopupView && ((BasePopupView) decor.getChildAt(i)).isShow()) {
                windows.add(0, decor.getChildAt(i));
            }
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root != activity.getWindow().getDecorView() && root.getVisibility() == View.VISIBLE
                    && activityOf(root.getContext()) == activity) {
                windows.add(0, root);
            }
        }
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Back closes the topmost dialog or popup first; otherwise the screen, which only the first screen of
     * the task (nothing underneath) keeps by moving the task back, as the system does.
     */
    private static void back(Activity activity, View top) {
        if (dialogOf(top) != null) {
            dialogOf(top).onBackPressed();
            return;
        }
        if (top.getClass().getSimpleName().equals("PopupDecorView")) {
            // a PopupWindow takes the back key itself (when focusable)
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        shadowOf(activity).setIsTaskRoot(underneath.isEmpty());
        activity.onBackPressed();
    }

    /**
     * Taps the view as a finger does: the nearest view from it up that acts on a click takes it; a row of a
     * list (ListView, a dialog's list) goes to the list's item click; a label beside a check box or switch
     * (in the same row) taps that; else the touch goes to the window at the view's place (RecyclerView
     * item touch listeners).
     */
    private static void tap(View view) {
        if (view instanceof WebView && form != null) {
            send((WebView) view, form);
            return;
        }
        if (view instanceof WebView && link != null) {
            // a link: the page's client may take it (opening a screen), else the page goes there
            WebView web = (WebView) view;
            WebViewClient client = shadowOf(web).getWebViewClient();
            String url = link;
            if (client == null || !client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(url); }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return true; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
            })) {
                web.loadUrl(url);
            }
            return;
        }
        for (View v = view; ; v = (View) v.getParent()) {
            ViewParent parent = v.getParent();
            if (v.isClickable() && (v.hasOnClickListeners() || v instanceof Checkable || v instanceof AbsSpinner)) {
                if (!v.isEnabled()) {
                    // a disabled view takes the touch and does nothing
                    System.out.println("[start] not enabled: the tap does nothing");
                    return;
                }
                // pressed while the click runs, as under a finger
                v.setPressed(true);
                v.performClick();
                v.setPressed(false);
                return;
            }
            if (parent instanceof AdapterView && !(parent instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            View box = v instanceof Checkable ? v : v instanceof ViewGroup ? beside((ViewGroup) v, view) : null;
            if (box != null || !(parent instanceof View)) {
                touch(box != null ? box : view);
                return;
            }
        }
    }

    /**
     * Turns the shown wheels of the topmost window (a date or options picker), first to last, to the values, each by
     * a finger's drag over it, as far as the items between.
     */
    private static void pick(View window, String[] values) {
        List<WheelView> wheels = views(window, WheelView.class, new ArrayList<>());
        wheels.removeIf(wheel -> !wheel.isShown());
        if (wheels.size() < values.length) {
            stop("no picker with " + values.length + " wheels");
        }
        for (int i = 0; i < values.length; i++) {
            WheelView wheel = wheels.get(i);
            int target = -1;
            for (int item = 0; item < wheel.getItemsCount() && target < 0; item++) {
                String shown = String.valueOf(wheel.getAdapter().getItem(item));
                target = shown.equals(values[i]) || shown.matches("\\d+") && values[i].matches("\\d+")
                        && Integer.parseInt(shown) == Integer.parseInt(values[i]) ? item : -1;
            }
            if (target < 0) {
                stop("the wheel shows no " + values[i]);
            }
            // the wheel shows seven items, one an item's height
            float itemHeight = wheel.getHeight() / 7f;
            for (int tries = 0; tries < 3 && wheel.getCurrentItem() != target; tries++) {
                drag(wheel, (wheel.getCurrentItem() - target) * itemHeight);
            }
            idle();
        }
    }

    /** A finger put on the middle of the view, moved down by dy (up if negative) and lifted. */
    private static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A touch at the middle of the view (a switch toggles on it; a list's touch listener sees it). */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A shown check box or switch in the group on the label's line (overlapping it from top to bottom). */
    private static View beside(ViewGroup group, View label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View box = !child.isShown() ? null : child instanceof Checkable ? child
                    : child instanceof ViewGroup ? beside((ViewGroup) child, label) : null;
            int[] at = new int[2];
            int[] labelAt = new int[2];
            if (box != null) {
                box.getLocationInWindow(at);
                label.getLocationInWindow(labelAt);
            }
            if (box != null && at[1] < labelAt[1] + label.getHeight() && labelAt[1] < at[1] + box.getHeight()) {
                return box;
            }
        }
        return null;
    }

    /**
     * The doctor taps a notification whose extras are the JSON: the push host broadcasts it opened (JPush's
     * NOTIFICATION_OPENED with the extras) to the receiver the manifest declares for the host's messages.
     */
    private static void push(String extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent messages = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(messages, 0);
        if (receivers.isEmpty()) {
            stop("the manifest declares no receiver for the push host's messages");
        }
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setClassName(app, receivers.get(0).activityInfo.name).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    private static void stop(String reason) {
        System.out.println("[start] stopped: " + reason);
        throw new IllegalStateException(reason);
    }

    private static void print(Activity activity) {
        Store store = server.store();
        synchronized (store) {
            // An SMS the stand-in sent, as the phone shows it.
            for (JsonObject sms : store.all("smsCodes")) {
                String text = Store.text(sms, "phone") + ": " + Store.text(sms, "code");
                if (smsShown.add(text + " " + sms.get("sentAt"))) {
                    lastSmsCode = Store.text(sms, "code");
                    System.out.println("[start] sms to " + text);
                }
            }
        }
        System.out.println("[start] screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("[start]   " + text);
        }
        View imageCode = activity.findViewById(cn.com.dorlatec.me.R.id.iv_random_code);
        if (imageCode != null && imageCode.isShown()) {
            // The code the login screen draws in its image, as the user reads it there.
            System.out.println("[start]   [image: " + cn.com.dorlatec.me.view.account.Code.getInstance().getCode() + "]");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("[start] toast: " + (text != null || toast.getView() == null ? text : visibleTexts(toast.getView())));
        }
        List<View> windows = windows(activity);
        for (int i = windows.size() - 2; i >= 0; i--) {
            View window = windows.get(i);
            if (visibleTexts(window).isEmpty()) {
                continue; // a loading spinner
            }
            System.out.println(window instanceof BasePopupView
                    || window.getClass().getSimpleName().equals("PopupDecorView") ? "[start] popup:" : "[start] dialog:");
            for (String text : visibleTexts(window)) {
                System.out.println("[start]   " + text);
            }
        }
    }

    /**
     * The view showing the text (or hint) in the topmost window that has one; if none is in sight, one on a
     * page beside the shown one (a ViewPager's), which the user swipes to. Of several showing the text, a tap
     * goes to one that acts on it (not a title that a switch's label repeats).
     */
    private static View find(List<View> windows, String text, boolean byHint) {
        link = null;
        form = null;
        field = null;
        for (boolean inSight : new boolean[] {true, false}) {
            for (View window : windows) {
                List<View> found = new ArrayList<>();
                find(window, text, byHint, inSight, found);
                if (!found.isEmpty()) {
                    return found.stream().filter(v -> byHint || acts(v)).findFirst().orElse(found.get(0));
                }
                if (modal(window)) {
                    break; // an open dialog takes every touch: what lies under it can't be reached
                }
            }
        }
        return null;
    }

    /** Whether the window is a shown dialog's with something on it (a dialog is modal; a blank spinner passes). */
    private static boolean modal(View window) {
        return dialogOf(window) != null && !visibleTexts(window).isEmpty();
    }

    /** The shown dialog whose window it is (null: a popup's or the screen's). */
    private static Dialog dialogOf(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView() == window) {
                return dialog;
            }
        }
        return null;
    }

    private static void find(View view, String text, boolean byHint, boolean inSight, List<View> found) {
        if (inSight ? !seen(view) : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // an empty field shows its hint, and a tap finds it by that
            CharSequence shown = byHint || ((TextView) view).length() == 0 ? ((TextView) view).getHint() : ((TextView) view).getText();
            // a label written one character a line (a vertical tab) is matched by its characters
            if (shown != null && (text.equals(shown.toString().strip()) || text.equals(shown.toString().replace("\n", "").strip()))) {
                found.add(view);
            }
        }
        // an image button is found by its content description (what a screen reader says)
        if (!byHint && view.getContentDescription() != null
                && text.equals(view.getContentDescription().toString().strip())) {
            found.add(view);
        }
        // a link on a web page by its text
        if (!byHint && view instanceof WebView && link == null) {
            Matcher links = Pattern.compile("<a\\b[^>]*href=[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", Pattern.DOTALL)
                    .matcher(page((WebView) view));
            while (links.find() && link == null) {
                if (text.equals(String.join(" ", texts(links.group(2))))) {
                    link = URI.create(address((WebView) view)).resolve(links.group(1)).toString();
                    found.add(view);
                }
            }
        }
        // a form's submit button on a web page by its text, and a form field by its placeholder or label
        if (!byHint && view instanceof WebView && link == null && form == null) {
            Matcher forms = Pattern.compile("(?is)<form\\b([^>]*)>(.*?)</form>").matcher(page((WebView) view));
            while (forms.find() && form == null) {
                Matcher buttons = Pattern.compile("(?is)<button\\b([^>]*)>(.*?)</button>|<input\\b([^>]*)>").matcher(forms.group(2));
                while (buttons.find() && form == null) {
                    String attrs = buttons.group(1) != null ? buttons.group(1) : buttons.group(3);
                    String type = String.valueOf(attr(attrs, "type")).toLowerCase();
                    if (buttons.group(1) != null ? type.matches("null|submit") && text.equals(String.join(" ", texts(buttons.group(2))))
                            : type.equals("submit") && text.equals(attr(attrs, "value"))) {
                        form = new String[] {forms.group(1), forms.group(2)};
                        found.add(view);
                    }
                }
            }
        }
        if (byHint && view instanceof WebView && field == null && (field = field(page((WebView) view), text)) != null) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, byHint, inSight, found);
            }
        }
    }

    /** Whether a tap on the view acts, as tap() finds what takes it. */
    private static boolean acts(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof WebView || v instanceof Checkable
                    || v.isClickable() && (v.hasOnClickListeners() || v instanceof AbsSpinner)
                    || v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner)
                    || v instanceof ViewGroup && beside((ViewGroup) v, view) != null) {
                return true;
            }
        }
        return false;
    }

    /** The page a WebView shows (loaded from its address: the backend stand-in or the app's assets). */
    private static String page(WebView web) {
        if (posted.get(web) != null) {
            return posted.get(web);
        }
        String url = address(web);
        String assets = "file:///android_asset/";
        try (InputStream in = url == null ? null : url.startsWith(assets)
                ? RuntimeEnvironment.getApplication().getAssets().open(url.substring(assets.length()).replaceAll("[?#].*", ""))
                : new URL(url).openStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException notLoaded) {
            return "";
        }
    }

    /** The address of the page a WebView shows (a javascript: address the app loads calls into it). */
    private static String address(WebView web) {
        return address.getOrDefault(web, shadowOf(web).getLastLoadedUrl());
    }

    /** The texts a page shows, in order (what its head, scripts and styles hold is not shown). */
    private static List<String> texts(String html) {
        List<String> texts = new ArrayList<>();
        Matcher text = Pattern.compile(">([^<]+)<").matcher(">" + html.replaceAll(
                "(?is)<(head|script|style)\\b.*?</\\1>", "") + "<");
        while (text.find()) {
            String shown = unescape(text.group(1)).strip();
            if (!shown.isEmpty()) {
                texts.add(shown);
            }
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * Lets delayed work (the splash's delay, the server's answers) run; while a request is still under way
     * (on a busy machine), or an answer is still to be handed to the screen, waits for it without moving the
     * clock on, then lets what it started run.
     * The shown windows are drawn each frame, as on a device (a scroll that moves as it is drawn, such as a
     * ViewPager's turn to a tapped tab, finishes).
     */
    private static void idle() {
        for (int round = 0; round < 4 && (round == 0 || requesting() || !shadowOf(Looper.getMainLooper()).isIdle()); round++) {
            for (int i = 0; i < 250 && requesting(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                    View root = WindowManagerGlobal.getInstance().getRootView(name);
                    if (root != null && root.getVisibility() == View.VISIBLE && !underneath.contains(activityOf(root.getContext()))) {
                        root.draw(new Canvas());
                    }
                }
                sleep();
            }
        }
    }

    /** Whether a request to the backend stand-in is under way (a client or server thread at work). */
    private static boolean requesting() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
                && (t.getName().startsWith("OkHttp") || t.getName().startsWith("backend-stand-in")
                || t.getName().startsWith("Rx")));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    private static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, root, out);
        return out;
    }

    /**
     * Whether the view can be seen: it is visible and neither beside nor above its parent's shown area (as the
     * pages of a ViewPager other than the current one, or a pull-to-refresh header). What lies below the
     * window's bottom counts as seen: it shows when the user scrolls.
     */
    private static boolean seen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (!(view.getParent() instanceof View) || view.getWidth() == 0) {
            return true;
        }
        View parent = (View) view.getParent();
        return parent.getWidth() == 0 || (view.getRight() > parent.getScrollX()
                && view.getLeft() < parent.getScrollX() + parent.getWidth() && view.getBottom() > parent.getScrollY());
    }

    private static void collect(View root, View view, List<String> out) {
        // an XPopup over the screen is shown on its own, as a popup
        if (!seen(view) || view != root && view instanceof BasePopupView) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("(" + tv.getHint() + ")");
            }
        }
        if (view instanceof WheelView && ((WheelView) view).getItemsCount() > 0) {
            // a picker's wheel shows the item at its middle
            out.add("[wheel: " + ((WheelView) view).getAdapter().getItem(((WheelView) view).getCurrentItem()) + "]");
        }
        if (view instanceof WebView) {
            // what is typed into a form field shows in it; the calls the app made into the page show after it
            String html = page((WebView) view);
            for (Map.Entry<String, String> value : typed.getOrDefault((WebView) view, Map.of()).entrySet()) {
                String shown = Matcher.quoteReplacement(value.getValue().replace("&", "&amp;").replace("<", "&lt;"));
                html = html.replaceAll("(?is)(<input\\b[^>]*\\bname=[\"']?" + Pattern.quote(value.getKey()) + "\\b[^>]*>)", "$1<i>" + shown + "</i>")
                        .replaceAll("(?is)(<textarea\\b[^>]*\\bname=[\"']?" + Pattern.quote(value.getKey()) + "\\b[^>]*>).*?(</textarea>)", "$1" + shown + "$2");
            }
            out.addAll(texts(html));
            for (String script : scripts.getOrDefault((WebView) view, List.of())) {
                out.add("[script: " + script + "]");
            }
        }
        if (view instanceof Checkable) {
            // a check box or switch shows whether it is on: [x] or [ ], before its text if it has one
            String state = ((Checkable) view).isChecked() ? "[x]" : "[ ]";
            int last = out.size() - 1;
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.set(last, state + " " + out.get(last));
            } else {
                out.add(state);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(root, group.getChildAt(i), out);
            }
        }
    }
}
