/*
 * Wraps an external volume record so that it prints and sorts by its Identity2 string. That string
 * is read through getRmiExdVolumeInfo().getExternalDeviceInfo().
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームの表示情報を保持し、以下の機能を提供します。
 *	<ul>
 *	<li>Characteristic2(Identity2)による文字列表現を提供します。</li>
 *	<li>文字列によるソート用関数を提供します。</li>
 *	</ul>
 * @see	lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo
 */
public class SJctrAddVolumeInfo extends SJmoExdVolumeInfo {
	public SJctrAddVolumeInfo(EXDExternalVolume exdVolInfo) {
		super(exdVolInfo);
	}

	/*
	 * (非 Javadoc)
	 * Characteristic2(Identity2)を文字列表現として返します。
	 * @see lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo#toString()
	 */
	@Override
	public String toString() {
		// The display text is the raw Identity2 value, with no formatting added.
		String characteristic2 = getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
		return characteristic2;
	}

	/*
	 * (非 Javadoc)
	 * 本オブジェクトと指定されたオブジェクトを比較します。
	 * <b>他ボリュームとのソート仕様</b>
	 *	<ul>
	 *	<li>Identity2の文字列で比較します。</li>
	 *	</ul>
	 * @see	lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object keyObj) {

		int iCompRet = 0;

		// A key of any other type throws ClassCastException. The comparison is String.compareTo,
		// so ordering is by character code: "10" sorts before "9".
		SJmoExdVolumeInfo exdVol = (SJmoExdVolumeInfo)keyObj;
		String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
		iCompRet = getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2().compareTo( identity2 );

		return iCompRet;
	}
}
