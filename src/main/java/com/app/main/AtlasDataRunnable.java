/*
 * Adds one row to an AtlasActivity adapter. run() builds a map from a link made with source and
 * from the first two entries of values, then passes it to addData on the adapter of the host
 * reached through the callback's owner.
 */
package com.app.main;

import app.ui.LinkUtils;

import java.util.HashMap;

public final class AtlasDataRunnable implements Runnable {

    public final AtlasPostImageSizeCallback outer;

    public final String source;

    public final String[] values;

    public AtlasDataRunnable(
            final AtlasPostImageSizeCallback callback,
            final String source,
            final String[] values
    ) {
        this.outer = callback;
        this.source = source;
        this.values = values;
    }

    @Override
    public final void run() {
        final String source = this.source;
        final String[] values = this.values;
        final AtlasPostImageSizeCallback outer = this.outer;
        try {
            // All three puts finish before addData, so a failure while building the row leaves the
            // adapter unchanged.
            HashMap<String, Object> data = new HashMap<>();
            // The link is LinkUtils.buildUrl applied to a decoded prefix joined with source, after
            // every occurrence of a decoded substring has been removed from source.
            data.put(
                    AtlasPostImageSizeCallback.decodeText("271c05"),
                    LinkUtils.buildUrl(
                            AtlasPostImageSizeCallback.decodeText("3a071b1f")
                                    +
                                    source.replace(
                                            AtlasPostImageSizeCallback.decodeText("0e"),
                                            ""
                                    )
                    )
            );

            // values needs at least two elements; a shorter array or a null source throws, and the
            // catch below prints it.
            data.put(
                    AtlasPostImageSizeCallback.decodeText("2616120e"),
                    values[0]
            );
            data.put(
                    AtlasPostImageSizeCallback.decodeText("21010804"),
                    values[1]
            );
            AtlasActivity
                    .getAdapter(outer.owner.host)
                    .addData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
