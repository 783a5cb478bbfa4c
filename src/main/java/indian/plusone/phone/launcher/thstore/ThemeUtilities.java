/*
 * Groups small helpers behind one shared instance from get(): package lookups through
 * PackageManager, Play store and uninstall intents, an unread-badge broadcast, and reading and
 * writing small text or JSON files in a hidden ".launcher_op" folder at the external storage root.
 * addToQueueData and getQueuePackage share the ".tempTheme" file there, storing and reading its
 * "pending_package" key. Both do nothing, or return null, unless WRITE_EXTERNAL_STORAGE is
 * granted. readResponse and writeResponse use the same folder with caller-chosen names, and all
 * file access goes through readFromFile and writeToFile.
 */
package indian.plusone.phone.launcher.thstore;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeUtilities {


    public static final String ACTION_LWP_CHANGE_REQUEST = "indian.plusone.phone.launcher.intent.action.LWP_CHANGE";
    public static final String ACTION_THEME_CHANGE_REQUEST = "indian.plusone.phone.launcher.intent.action.THEME_CHANGE";
    public static final String ACTION_THEME_META = "indian.plusone.phone.launcher.intent.action.THEME_LAUNCHER_META";
    public static final String ACTION_LWP_META = "indian.plusone.phone.launcher.intent.action.THEME_LWP_META";
    /**
     * The single instance that get() hands out; the class has no instance fields, so it carries no
     * state between calls.
     */
    static ThemeUtilities _instance = new ThemeUtilities();
    public static final String THEME_INTENT_PACKGE_CHANGED = "indian.plusone.phone.launcher.intent.action.PACKGE_CHANGED";
    public static final String THEME_PACKAGE_CHANGED = "indian.plusone.phone.launcher.intent.action.THEME_PACKAGE_CHANGED";
    public static final String LWP_PACKAGE_CHANGED = "indian.plusone.phone.launcher.intent.action.LWP_PACKAGE_CHANGED";
    public static final String LAUNCHER_PACKAGE = "indian.plusone.phone.launcher";


    public static ThemeUtilities get() {
        return _instance;
    }

    /**
     * True only when the launcher package is found and its application is enabled; any lookup
     * failure, such as a missing package, is swallowed and gives false.
     */
    public boolean isLauncherInstalled(Context context) {
        boolean installed = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(LAUNCHER_PACKAGE, PackageManager.GET_META_DATA);
            if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.enabled) {
                installed = true;
            }
        } catch (Exception e) {

        }
        return installed;
    }

    /**
     * Same check as isLauncherInstalled, for any package name.
     */
    public boolean isInstalled(Context context, String pack) {
        boolean installed = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pack, PackageManager.GET_META_DATA);
            if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.enabled) {
                installed = true;
            }
        } catch (Exception e) {

        }
        return installed;
    }


    public void initialize(final Context context) {

    }


    /**
     * Returns null when permission is missing, the file is absent or empty, or the JSON has no
     * "pending_package" key (getString throws and the catch swallows it); a failed read leaves
     * content "" and is treated as empty.
     */
    public String getQueuePackage(Context context) {
        String pendingPackage = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File file = getFile();

            if (file.exists()) {
                String content = "";
                try {
                    content = readFromFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (!content.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(content);
                        pendingPackage = jsonObject.getString("pending_package");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return pendingPackage;
    }

    /**
     * Read-modify-write: other keys already in the file are kept and only "pending_package" is
     * replaced, but unparsable existing content makes the JSON constructor throw and the write is
     * skipped.
     */
    public void addToQueueData(Context context, String packageName) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File file = getFile();
            String content = "";
            if (file.exists()) {
                try {
                    content = readFromFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                JSONObject jsonObject = new JSONObject();
                if (!content.isEmpty()) {
                    jsonObject = new JSONObject(content);
                }
                jsonObject.put("pending_package", packageName);
                // toString(1) indents nested JSON by one space per level.
                writeToFile(file, jsonObject.toString(1));
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Creates the ".launcher_op" folder first if it is missing, so callers only need to check
     * whether ".tempTheme" exists.
     */
    private File getFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), ".launcher_op");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, ".tempTheme");
    }

    /**
     * The name gets a leading dot, e.g. "state" maps to ".launcher_op/.state", matching
     * writeResponse; returns null when the file is missing or its content fails to read or parse.
     */
    public JSONObject readResponse(String name) {
        JSONObject jsonObject = null;
        File dir = new File(Environment.getExternalStorageDirectory(), ".launcher_op");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "." + name);
        if (file.exists()) {
            try {
                String content = readFromFile(file);
                jsonObject = new JSONObject(content);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public void writeResponse(String name, String content) {
        File dir = new File(Environment.getExternalStorageDirectory(), ".launcher_op");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "." + name);
        writeToFile(file, content);
    }

    /**
     * ByteArrayInputStream.available() reports every unread byte, so one read() copies the whole
     * UTF-8 encoding; FileOutputStream replaces any old content rather than appending, and I/O
     * errors are printed, not thrown.
     */
    public void writeToFile(File file, String content) {
        OutputStream outputStream = null;
        try {
            InputStream inputStream = new ByteArrayInputStream(content.getBytes("UTF-8"));
            outputStream = new FileOutputStream(file);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            outputStream.write(bytes);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Each line gets a trailing '\n', so a file holding "a\r\nb" returns "a\nb\n"; null is
     * returned only for a missing file, and read errors propagate after the reader is closed.
     */
    public String readFromFile(File file) throws IOException {
        if (file.exists()) {
            StringBuilder content = new StringBuilder();
            String line;
            BufferedReader br = new BufferedReader(new FileReader(file));
            try {
                while ((line = br.readLine()) != null) {
                    content.append(line);
                    content.append('\n');
                }
            } finally {
                br.close();
            }
            return content.toString();
        }
        return null;
    }

    /**
     * Tries the market: scheme first; if startActivity throws, e.g. because no app handles that
     * scheme, it opens the same package's store page over plain http instead.
     */
    public static void openMarketPackage(Activity context, String packageName) {
        try {
            Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            context.startActivity(main);
        } catch (Exception ex) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(i);
        }
    }

    /**
     * Returns -1 when the package cannot be found.
     */
    public int getVersionCode(Context context, String pack) {
        int version = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pack,
                    PackageManager.GET_META_DATA);
            version = packageInfo.versionCode;

        } catch (Exception e) {

        }
        return version;
    }

    /**
     * ACTION_DELETE with a "package:" URI asks the system to start uninstalling; any failure to
     * start it is ignored.
     */
    public static void uninstall(Activity context, String packageName) {
        try {
            Uri packageURI = Uri.parse("package:" + packageName);
            Intent uninstallIntent =
                    new Intent(Intent.ACTION_DELETE, packageURI);
            context.startActivity(uninstallIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Broadcasts the count and the component built from cls to receivers of UNREAD_CHANGED; a null
     * cls sends nothing.
     */
    public void setLocalBadge(final Context context, Class<?> cls, int count) {
        if (cls != null) {
            ComponentName launchComponentName = new ComponentName(context, cls);
            context.sendBroadcast(new Intent("com.android.launcher.action.UNREAD_CHANGED")
                    .putExtra("component_name", launchComponentName)
                    .putExtra("unread_number", count));
        }
    }


}
