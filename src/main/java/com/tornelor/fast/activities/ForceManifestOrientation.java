/*
 * Keeps the activity's manifest-declared screen orientation by discarding every runtime request to
 * change it.
 */
package com.tornelor.fast.activities;

import android.os.Bundle;

public class ForceManifestOrientation extends ReplaceActivity {

    /**
     * Only delegates to ReplaceActivity's setup and adds no behaviour of its own.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // Ignores orientation requests made at runtime.
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }
}
