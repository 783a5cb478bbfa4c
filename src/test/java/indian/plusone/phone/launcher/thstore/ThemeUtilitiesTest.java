/*
 * Robolectric tests of ThemeUtilities. They cover package lookups against Robolectric's package
 * manager, the dot-named files it keeps under .launcher_op on external storage, and the intents
 * and broadcasts it sends. Packages are added through install, which MainActivityTest also uses.
 */
package indian.plusone.phone.launcher.thstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.dalmelor.launcher.cute.puppy.theme.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ThemeUtilities utilities = ThemeUtilities.get();
    /**
     * The response name "tempTheme" maps to this dot-prefixed file, just as "state" maps to .state
     * below.
     */
    private final File queue = new File(Environment.getExternalStorageDirectory(), ".launcher_op/.tempTheme");

    @Test
    public void packageQueries() {
        // Before anything is installed, the launcher counts as absent and its version code reads
        // -1.
        assertFalse(utilities.isLauncherInstalled(app));
        assertEquals(-1, utilities.getVersionCode(app, ThemeUtilities.LAUNCHER_PACKAGE));
        PackageInfo info = install(ThemeUtilities.LAUNCHER_PACKAGE, true);
        // Set after installing; the test expects getVersionCode to see 7.
        info.versionCode = 7;
        assertTrue(utilities.isLauncherInstalled(app));
        assertTrue(utilities.isInstalled(app, ThemeUtilities.LAUNCHER_PACKAGE));
        assertEquals(7, utilities.getVersionCode(app, ThemeUtilities.LAUNCHER_PACKAGE));
    }

    @Test
    public void disabledLauncherIsNotInstalled() {
        // An installed package whose application is disabled counts as not installed by both
        // methods.
        install(ThemeUtilities.LAUNCHER_PACKAGE, false);
        assertFalse(utilities.isLauncherInstalled(app));
        assertFalse(utilities.isInstalled(app, ThemeUtilities.LAUNCHER_PACKAGE));
    }

    @Test
    public void pendingThemeMergesIntoQueueFile() throws Exception {
        // Without this permission addToQueueData writes nothing, as the next test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        utilities.writeResponse("tempTheme", "{\"other\": 1}");
        utilities.addToQueueData(app, "com.example.theme");
        assertEquals("com.example.theme", utilities.getQueuePackage(app));
        // The key already in the file survives, so adding a package merges into the JSON instead
        // of replacing it.
        assertTrue(utilities.readFromFile(queue).contains("\"other\": 1"));
    }

    @Test
    public void pendingThemeNeedsStoragePermissionAndValidJson() throws Exception {
        // Without the permission, no queue file is created.
        utilities.addToQueueData(app, "com.example.theme");
        assertFalse(queue.exists());
        utilities.writeResponse("tempTheme", "{\"pending_package\": \"com.example.theme\"}");
        // Even a file holding pending_package gives null here, before the permission is granted.
        assertNull(utilities.getQueuePackage(app));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        utilities.writeResponse("tempTheme", "not json");
        utilities.addToQueueData(app, "com.example.theme");
        // With the permission but unparsable content, the file is left as it was. readFromFile
        // ends each line it reads with a newline.
        assertEquals("not json\n", utilities.readFromFile(queue));
        assertNull(utilities.getQueuePackage(app));
    }

    @Test
    public void responseFilesAreHiddenJson() throws Exception {
        // A missing response file gives null, not an exception.
        assertNull(utilities.readResponse("state"));
        utilities.writeResponse("state", "{\"a\":\"b\"}");
        assertEquals("b", utilities.readResponse("state").getString("a"));
        File file = new File(Environment.getExternalStorageDirectory(), ".launcher_op/.state");
        assertEquals("{\"a\":\"b\"}\n", utilities.readFromFile(file));
        utilities.writeToFile(file, "[broken");
        // Broken JSON also gives null.
        assertNull(utilities.readResponse("state"));
        assertNull(utilities.readFromFile(new File(file.getParent(), "absent")));
    }

    @Test
    public void storeUninstallAndBadgeIntents() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // By default the store's market link is started.
        ThemeUtilities.openMarketPackage(activity, "com.example");
        assertEquals("market://details?id=com.example",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Where no store app takes the market link, the web page opens
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, webFilter());
        ThemeUtilities.openMarketPackage(activity, "com.example");
        assertEquals("http://play.google.com/store/apps/details?id=com.example",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Turned off again so the later starts in this test are not checked.
        shadowOf(app).checkActivities(false);

        ThemeUtilities.uninstall(activity, "com.example");
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example", delete.getDataString());

        // A null activity class sends no broadcast.
        utilities.setLocalBadge(app, null, 3);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        utilities.setLocalBadge(app, MainActivity.class, 3);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The badge goes out as a broadcast naming the component and carrying the count.
        assertEquals("com.android.launcher.action.UNREAD_CHANGED", sent.get(0).getAction());
        assertEquals(new ComponentName(app, MainActivity.class),
                sent.get(0).getParcelableExtra("component_name"));
        assertEquals(3, sent.get(0).getIntExtra("unread_number", 0));
    }

    /**
     * Matches the http fallback only, not the market scheme, so the browser cannot take the first
     * link.
     */
    private static IntentFilter webFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        return filter;
    }

    /** Installs a package, enabled or not, in Robolectric's package manager. */
    public static PackageInfo install(String packageName, boolean enabled) {
        // Only the package name and enabled flag are filled; versionCode stays 0 unless a caller
        // sets it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }
}
