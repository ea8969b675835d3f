/*
 * Carries one channel adapter's package type and per-port installed flags to the CHA report
 * template. The setters store values as given, and the port array is kept by reference, not
 * copied.
 */
package lanvivan.sn2.rptdt.report.generator;

/**
 * CHAレポートでテンプレートに渡す、CHA（チャネルアダプタ）1枚分の情報です。
 */
public class Cha {

	/** パッケージタイプ（PkInfo.csvの"Package Type"） */
	private String packageType = null;

	/** ポートごとの搭載有無（Port#00から順） */
	private Boolean[] portInstalledArray = null;

	public String getPackageType() {
		return packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	public Boolean[] getPortInstalledArray() {
		return portInstalledArray;
	}

	public void setPortInstalledArray(Boolean[] portInstalledArray) {
		this.portInstalledArray = portInstalledArray;
	}
}
