/*
 * Glide models for images held by another installed package: an asset file, or a drawable looked
 * up by name. The Module registers a loader for ThemeImage that turns each model into a Fetcher.
 * The fetcher creates a context for the model's package, asks the subclass's open for a stream,
 * and closes that stream again in cleanup. Its id joins the package, subclass and name, and Glide
 * caches by that id.
 */
package indian.plusone.phone.launcher.thstore.asset;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide models for images that live in a theme package: a file in its assets or one of its
 * drawables. The Module, named in the manifest, registers their loader with Glide.
 */
public abstract class ThemeImage {
    /**
     * Used both to create the package context and as the first part of the cache id.
     */
    final String packageName;
    final String name;

    ThemeImage(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    /**
     * Receives a context for packageName's package, so assets and resources resolve inside that
     * package rather than this app.
     */
    abstract InputStream open(Context packageContext) throws Exception;

    public static class ThemeAssetUri extends ThemeImage {
        public ThemeAssetUri(String packageName, String path) {
            super(packageName, path);
        }

        @Override
        InputStream open(Context packageContext) throws Exception {
            // name is a path relative to the root of the other package's assets.
            return packageContext.getAssets().open(name);
        }
    }

    public static class ThemeResUri extends ThemeImage {
        public ThemeResUri(String packageName, String name) {
            super(packageName, name);
        }

        @Override
        InputStream open(Context packageContext) throws Exception {
            Resources res = packageContext.getResources();
            // getIdentifier returns 0 when the package has no drawable of that name.
            // openRawResource then throws Resources.NotFoundException, and loadData passes it on
            // to Glide.
            return res.openRawResource(res.getIdentifier(name, "drawable", packageName));
        }
    }

    public static class Module implements GlideModule {
        @Override
        public void applyOptions(Context context, GlideBuilder builder) {
        }

        @Override
        public void registerComponents(final Context context, Glide glide) {
            glide.register(ThemeImage.class, InputStream.class, new ModelLoaderFactory<ThemeImage, InputStream>() {
                @Override
                public ModelLoader<ThemeImage, InputStream> build(Context c, GenericLoaderFactory factories) {
                    return new ModelLoader<ThemeImage, InputStream>() {
                        @Override
                        public DataFetcher<InputStream> getResourceFetcher(ThemeImage model, int width, int height) {
                            // The context captured from registerComponents, not c, is what the
                            // fetcher uses. width and height are not used: the whole stream is
                            // handed over, and Glide does any scaling.
                            return new Fetcher(context, model);
                        }
                    };
                }

                @Override
                public void teardown() {
                }
            });
        }
    }

    // Opens the image through the context of the package that holds it
    private static class Fetcher implements DataFetcher<InputStream> {
        private final Context context;
        private final ThemeImage image;
        /**
         * Kept so cleanup can close whatever loadData opened.
         */
        private InputStream stream;

        Fetcher(Context context, ThemeImage image) {
            this.context = context;
            this.image = image;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            // createPackageContext throws NameNotFoundException when the package is not installed.
            // Flag 0 asks only for its resources and assets, not its code.
            stream = image.open(context.createPackageContext(image.packageName, 0));
            return stream;
        }

        @Override
        public void cleanup() {
            try {
                // The stream is null when loadData failed before open returned.
                if (stream != null) stream.close();
            } catch (Exception e) {
                //Ignore
            }
        }

        @Override
        public String getId() {
            // For example "pkg/ThemeAssetUri/bg.png". The class name keeps an asset and a drawable
            // with the same name from sharing a cache entry.
            return image.packageName + "/" + image.getClass().getSimpleName() + "/" + image.name;
        }

        @Override
        public void cancel() {
        }
    }
}
