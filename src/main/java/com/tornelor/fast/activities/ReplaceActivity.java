package com.tornelor.fast.activities;

import com.zentelio.archery.MainActivity;

// The game activity that ForceManifestOrientation launches in place of MainActivity.
public class ReplaceActivity extends MainActivity {
}
