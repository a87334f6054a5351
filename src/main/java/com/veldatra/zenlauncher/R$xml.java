package com.veldatra.zenlauncher;

/**
 * IDs of XML resource files, passed wherever an XML resource ID is expected.
 */
public final class R$xml {
	public static final int app_store_widget_provider = 0x7f060000;
	public static final int default_favorites = 0x7f060001;
	public static final int default_workspace = 0x7f060002;
	public static final int lwp_settings = 0x7f060003;
	public static final int wallpaper = 0x7f060004;
	public static final int widget_zen_icon_provider_info = 0x7f060005;
}
