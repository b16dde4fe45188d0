/*
 * Empty result object that MCApi.init passes to IGPSDKInitObsv once the SDK is flagged as
 * initialized.
 */
package com.weldatra.open;

public class GPSDKInitResult {
}
