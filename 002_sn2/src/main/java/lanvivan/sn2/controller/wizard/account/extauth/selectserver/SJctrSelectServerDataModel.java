/*
 * Holds the four radio buttons of the server selection screen and converts between their selection
 * and server-type strings. selectRadioButton maps a type to a button ignoring case and picks the
 * disabled button for anything unrecognised. getServerType maps the selection back and returns the
 * "nothing" type when no button is on.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * 外部認証サーバ選択画面データモデルクラス
 * 
 */
public class SJctrSelectServerDataModel extends SJctrRadioButtonGroupDataModel {

	/** コンポーネントID */
	public static final String KEY_EXTSRVINF = "COM_EXTSRVINF";
	public static final String KEY_DISABLE = "COM_DISABLE";
	public static final String KEY_LDAP = "COM_LDAP";
	public static final String KEY_RADIUS = "COM_RADIUS";
	public static final String KEY_KERBEROS = "COM_KERBEROS";

	/**
	 * コンストラクタ。
	 */
	public SJctrSelectServerDataModel() {
		// All four keys are registered here, and every setSelect and isSelect call below refers
		// only to these keys.
		this.add(KEY_DISABLE);
		this.add(KEY_LDAP);
		this.add(KEY_RADIUS);
		this.add(KEY_KERBEROS);
	}

	/**
	 * ラジオボタン(無効)選択状態への変更
	 */
	public void selectDisable() {
		this.setSelect(KEY_DISABLE);
	}

	/**
	 * ラジオボタン(LDAP)選択状態への変更
	 */
	public void selectLdap() {
		this.setSelect(KEY_LDAP);
	}

	/**
	 * ラジオボタン(Radius)選択状態への変更
	 */
	public void selectRadius() {
		this.setSelect(KEY_RADIUS);
	}

	/**
	 * ラジオボタン(Kerberos)選択状態への変更
	 */
	public void selectKerberos() {
		this.setSelect(KEY_KERBEROS);
	}

	/**
	 * 外部認証サービス実装種別からラジオボタン構成データモデルの状態を設定します。
	 * 
	 * @param type 外部認証サービス実装種別
	 */
	public void selectRadioButton( final String type ) {

		//	種別に応じたラジオボタンを選択状態にする
		if( type.equalsIgnoreCase( SJctrExtAuthServerInfo.SERVER_TYPE_LDAP ) ) {
			// type must not be null, since equalsIgnoreCase is called on it; matching ignores
			// case, so "ldap" and "LDAP" both select the LDAP button.
			selectLdap();
		} else if( type.equalsIgnoreCase( SJctrExtAuthServerInfo.SERVER_TYPE_RADIUS ) ) {
			selectRadius();
		} else if( type.equalsIgnoreCase( SJctrExtAuthServerInfo.SERVER_TYPE_KERBEROS ) ) {
			selectKerberos();
		} else if( type.equalsIgnoreCase( SJctrExtAuthServerInfo.SERVER_TYPE_NOTHING ) ) {
			selectDisable();
		} else {
			// Any other value, such as an empty string, is treated like SERVER_TYPE_NOTHING and
			// selects the disabled button.
			selectDisable();
		}
	}

	/**
	 * 選択されたラジオボタンから外部認証サーバ種別を取得<br />
	 * いずれも選択されていない場合は不使用を返す
	 */
	public String getServerType() {
		// This default covers both the disabled button and the case where no button is selected.
		String type = SJctrExtAuthServerInfo.SERVER_TYPE_NOTHING;

		// 選択されたラジオボタンの値を返す
		if (this.isSelectLdap() == true) {
			// The checks run LDAP, RADIUS, Kerberos, the same order SJctrSelectServerDC.nextEvent
			// uses to pick the next task.
			type = SJctrExtAuthServerInfo.SERVER_TYPE_LDAP;
		} else if (this.isSelectRadius() == true) {
			type = SJctrExtAuthServerInfo.SERVER_TYPE_RADIUS;
		} else if (this.isSelectKerberos() == true) {
			type = SJctrExtAuthServerInfo.SERVER_TYPE_KERBEROS;
		} else if (this.isSelectDisable() == true) {
			type = SJctrExtAuthServerInfo.SERVER_TYPE_NOTHING;
		}

		return type;
	}

	/**
	 * 状態取得
	 * @return true または false。
	 */
	public boolean isSelectDisable() {
		// Each isSelect method asks the parent group whether its own key is the selected one.
		return this.isSelect(KEY_DISABLE);
	}

	/**
	 * 状態取得
	 * @return true または false。
	 */
	public boolean isSelectLdap() {
		return this.isSelect(KEY_LDAP);
	}

	/**
	 * 状態取得
	 * @return true または false。
	 */
	public boolean isSelectRadius() {
		return this.isSelect(KEY_RADIUS);
	}

	/**
	 * 状態取得
	 * @return true または false。
	 */
	public boolean isSelectKerberos() {
		return this.isSelect(KEY_KERBEROS);
	}
}
