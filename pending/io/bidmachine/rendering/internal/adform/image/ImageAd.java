/*
 * Shows a static image inside an ad layout. The view starts with an optional decoded placeholder
 * and reports itself ready at once. It then asks the media repository for the real bitmap and
 * swaps it in when it arrives. If loading fails, the view keeps whatever it already shows.
 */
package io.bidmachine.rendering.internal.adform.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.ImageUtils;
import io.bidmachine.rendering.internal.adform.AdElement;
import io.bidmachine.rendering.internal.adform.AdElementCallback;
import io.bidmachine.rendering.internal.event.AdEventDispatcher;
import io.bidmachine.rendering.internal.repository.MediaCallback;
import io.bidmachine.rendering.internal.repository.MediaRepository;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.MediaSource;

public class ImageAd extends AdElement {

    @NonNull
    final ImageView imageView;

    public ImageAd(@NonNull Context context,
                   @NonNull MediaRepository repository,
                   @NonNull AdElementParams params,
                   @NonNull AdElementCallback adElementContainer,
                   @NonNull AdEventDispatcher adEventDispatcher) {
        super(context, repository, params, adElementContainer, adEventDispatcher);
        imageView = new ImageView(context);
        // When the placeholder cannot be decoded to a bitmap, the view simply starts empty and
        // construction still succeeds.
        Bitmap placeholderBitmap = ImageUtils.decodeBitmap(params.getPlaceholder());
        if (placeholderBitmap != null) {
            imageView.setImageBitmap(placeholderBitmap);
        }
    }

    @Override
    public void load() {
        // Readiness is signalled before any loading, so the container can lay the view out with
        // only the placeholder. An empty source ends the load here with no request.
        getCallback().onReady(this);
        String imageSource = getParams().getSource();
        if (TextUtils.isEmpty(imageSource)) {
            return;
        }
        getRepository().loadImage(getContext(),
                new MediaSource(imageSource, MediaSource.DeliveryType.PRELOAD),
                new ImageBitmapCallback());
    }

    @NonNull
    @Override
    public View getView() {
        return imageView;
    }

    public class ImageBitmapCallback implements MediaCallback<Bitmap> {

        @Override
        public void onSuccess(@NonNull Bitmap result) {
            // This is the only place the loaded image reaches the view, replacing the placeholder.
            imageView.setImageBitmap(result);
        }

        @Override
        public void onError(@NonNull Error error) {
            // The placeholder stays when the image cannot be loaded.
        }
    }
}
