package com.drateria.sdk.fourf.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pairs the images of an ImageReader with the capture results tagged for them, by sensor
 * timestamp. A paired image goes to the processing callback and is closed; tags whose image never
 * comes, beyond the reader's image count, go to the disposal callback.
 */
public class ImageTaggingQueue<T> implements ImageReader.OnImageAvailableListener {

    public interface TaggedImageProcessingCallback<T> {
        void process(Image image, CaptureResult result, CaptureRequest request, T metadata);
    }

    public interface ImageMetadataDisposalCallback<T> {
        void dispose(CaptureResult result, CaptureRequest request, T metadata);
    }

    private static final class Tag<T> {
        final CaptureResult result;
        final CaptureRequest request;
        final T metadata;

        Tag(CaptureResult result, CaptureRequest request, T metadata) {
            this.result = result;
            this.request = request;
            this.metadata = metadata;
        }
    }

    private final ImageReader mReader;
    private final LinkedHashMap<Long, Tag<T>> mTags = new LinkedHashMap<>();
    private final Map<Long, Image> mImages = new HashMap<>();
    private TaggedImageProcessingCallback<T> mProcessing;
    private ImageMetadataDisposalCallback<T> mDisposal;

    public ImageTaggingQueue(ImageReader reader, Handler handler) {
        mReader = reader;
        mReader.setOnImageAvailableListener(this, handler);
    }

    public Surface getSurface() {
        return mReader.getSurface();
    }

    public void setImageProcessingCallback(TaggedImageProcessingCallback<T> callback) {
        mProcessing = callback;
    }

    public void setMetadataDisposal(ImageMetadataDisposalCallback<T> callback) {
        mDisposal = callback;
    }

    public synchronized void addMetadata(CaptureResult result, CaptureRequest request, T metadata) {
        Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp == null) {
            return;
        }
        Image image = mImages.remove(timestamp);
        if (image != null) {
            deliver(image, new Tag<>(result, request, metadata));
            return;
        }
        mTags.put(timestamp, new Tag<>(result, request, metadata));
        Iterator<Map.Entry<Long, Tag<T>>> oldest = mTags.entrySet().iterator();
        while (mTags.size() > mReader.getMaxImages() && oldest.hasNext()) {
            Tag<T> dropped = oldest.next().getValue();
            oldest.remove();
            if (mDisposal != null) {
                mDisposal.dispose(dropped.result, dropped.request, dropped.metadata);
            }
        }
    }

    @Override
    public synchronized void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        Tag<T> tag = mTags.remove(image.getTimestamp());
        if (tag != null) {
            deliver(image, tag);
        } else if (mImages.size() < mReader.getMaxImages() - 1) {
            mImages.put(image.getTimestamp(), image);
        } else {
            image.close();
        }
    }

    private void deliver(Image image, Tag<T> tag) {
        try {
            if (mProcessing != null) {
                mProcessing.process(image, tag.result, tag.request, tag.metadata);
            }
        } finally {
            image.close();
        }
    }

    public synchronized void close() {
        for (Image image : mImages.values()) {
            image.close();
        }
        mImages.clear();
        mTags.clear();
        mReader.close();
    }
}
