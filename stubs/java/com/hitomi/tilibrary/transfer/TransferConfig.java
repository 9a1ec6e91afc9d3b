// Stand-in for transferee (com.hitomi.tilibrary), which no registry serves: what the image viewer
// shows (urls, the page to open on, the thumbnails in a RecyclerView) and how it loads them.
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.imageloader.TransferImageLoader;
import com.hitomi.tilibrary.indicator.TransferProgressIndicator;

import java.util.List;

public class TransferConfig {
    List<String> imageUrls;
    TransferProgressIndicator progressIndicator;
    TransferImageLoader imageLoader;
    boolean justLoadHitImage;
    RecyclerView recyclerView;
    int imageId;
    int nowThumbnailIndex;

    public static Builder build() {
        return new Builder();
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setImageUrlList(List<String> imageUrls) {
            config.imageUrls = imageUrls;
            return this;
        }

        public Builder setProgressIndicator(TransferProgressIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setImageLoader(TransferImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** Only the page on screen loads its image; the others load when they are reached. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        /** The thumbnails (views with imageId in each row) stand in while a page loads. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
