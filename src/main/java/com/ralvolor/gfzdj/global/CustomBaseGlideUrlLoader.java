/*
 * Rewrites image URLs for Glide so the server is asked for a width close to the target size.
 * Loaders built by Factory share one static URL cache and hand the real fetch to Glide's GlideUrl
 * loader.
 */
package com.ralvolor.gfzdj.global;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 针对Glide加载图片,按请求的宽度选择url中的图片宽度
 */
public class CustomBaseGlideUrlLoader extends BaseGlideUrlLoader<String> {

    /**
     * It is static so every loader from Factory shares it. It keeps up to 150 entries, which is
     * why teardown leaves it alone.
     */
    private static final ModelCache<String, GlideUrl> urlCache = new ModelCache<String, GlideUrl>(150);
    private static final Pattern PATTERN = Pattern.compile("__w-((?:-?\\d+)+)__");

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CustomBaseGlideUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class), urlCache);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the cache.
        }
    }


    public CustomBaseGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, ModelCache<String, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }


    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        Matcher matcher = PATTERN.matcher(model);

        if (matcher.find()){
            String[] parts = matcher.group(1).split("-");

            int size = 0;

            // Takes the first listed width at least as large as the request, or else the last one.
            // Example: "a__w-100-200-400__.jpg" with width 150 stops at 200 and becomes
            // "aw200.jpg". With width 500, the loop ends on 400.
            for (String part : parts) {
                size = Integer.parseInt(part);

                if (size >= width) {
                    break;
                }
            }

            // A chosen width of 0 leaves the model unchanged, marker included.
            if (size > 0) {
                model = matcher.replaceFirst("w" + size); //替换掉上行匹配到的字符串
            }
        }

        return model;
    }


    @Override
    public boolean handles(String model) {
        // Accepts every String, so all string models reach this loader once it is registered.
        return true;
    }



}
