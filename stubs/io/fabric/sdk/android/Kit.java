// Stand-in for the crash-reporting SDK's kit type (not served by the registries).
package io.fabric.sdk.android;

public abstract class Kit {
}
