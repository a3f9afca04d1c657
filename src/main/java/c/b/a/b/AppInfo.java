package c.b.a.b;

/**
 * One app of the OtherApps list: its icon, title, description and package name.
 */
public class AppInfo {

    public int icon;
    public String title;
    public String description;
    public String packageName;

    public AppInfo(int icon, String title, String description, String packageName) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.packageName = packageName;
    }
}
