/*
 * Turns the three edited subsystem values into a send request. setApplyList stores name, contact
 * and location in fields. getSetList later wraps them in one SetSystemInfo inside a single-element
 * list, so setApplyList must be called first; until then the fields are null. getLeadTime reports
 * a fixed lead time of five seconds.
 */
package lanvivan.sn2.controller.wizard.information;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_SetSystemInfo;
import lanvivan.serverux.dataimpl.SetSystemInfo;
import lanvivan.sn2.controller.com.SJctrApplyController;

/**
 * 本管理下ﾃｰﾌﾞﾙのためのApplyController.<br>
 * 設定画面から受け取ったパラメータをセットリスト化し、
 * 送信要求を依頼する。
 */

public class SJctrEditSubsystemAC extends SJctrApplyController {	
	/** 管理下ﾃｰﾌﾞﾙセット用ﾃｷｽﾄﾎﾞｯｸｽのｷｰ */
	public static final String KEY_NAME = "COM_NAME";
	public static final String KEY_CONTACT = "COM_CONTACT";
	public static final String KEY_LOCATION = "COM_LOCATION";
	/** 電文実行上に必要な Lead Timeを、本コントローラの実装クラスが提示する */
	public static final int DEF_APPLYTIME = 5;
	/** メンバ変数の宣言*/
	private String sLocal_Name;
	private String sLocal_Contact;
	private String sLocal_Location;
	
	/*-------------------------------------------------
	 * 送信するシステム情報設定のリストを取得する
	 * @return 処理のリスト
	 *-------------------------------------------------
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The list always holds exactly one element; the one-slot array is only an intermediate
		// holder.
		ArrayList<Robj_interface_SetSystemInfo> setList = new ArrayList<Robj_interface_SetSystemInfo>();
		Robj_interface_SetSystemInfo[] input = new Robj_interface_SetSystemInfo[1];
		
		SetSystemInfo inp = new SetSystemInfo();
		 // The setters run in the order name, location, contact, while setApplyList takes name,
		 // contact, location; each value still reaches its matching setter.
		 inp.setSysName(sLocal_Name);
		 inp.setSysLocation(sLocal_Location);
		 inp.setSysContact(sLocal_Contact);
		input[0] = inp;
		setList.add((Robj_interface_SetSystemInfo)input[0]);
		return setList;
	}
	
	/*-------------------------------------------------
	 * 処理の所用時間を取得する
	 * @return 所用時間(Sec)
	 *-------------------------------------------------
	 */
	@Override
	public int getLeadTime() {
		return DEF_APPLYTIME;
	}
	
	/** リスト設定 */
	public void setApplyList(String sName , String sContact , String sLocation) {
		
		sLocal_Name = sName;
		sLocal_Contact = sContact;
		sLocal_Location = sLocation;
	}
}
