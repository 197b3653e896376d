package unnamed;

/**
 * Update metadata from the update server. sha256 is lowercase hex, or empty when not given.
 */
public final class UpdateInfo {
    public final long versionCode;
    public final String versionName;
    public final String apkUrl;
    public final String changelog;
    public final String sha256;
    public final String applicationId;

    public UpdateInfo(long versionCode, String versionName, String apkUrl, String changelog, String sha256, String applicationId) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.changelog = changelog;
        this.sha256 = sha256;
        this.applicationId = applicationId;
    }
}
