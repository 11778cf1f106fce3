// Stand-in for the crash-reporting SDK's entry point (not served by the registries): takes the kits and drops them.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
