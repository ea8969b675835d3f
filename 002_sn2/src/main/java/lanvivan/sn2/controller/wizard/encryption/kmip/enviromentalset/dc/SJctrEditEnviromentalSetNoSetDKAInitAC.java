/*
 * Same as its parent initialize action, except that the request it builds carries initialize kind
 * 2 instead of 1; result handling, lead time and error codes are inherited unchanged.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyInitialize_IN;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * ウィザード：暗号鍵作成不要の際のＤＫＡ初期化設定クラス。
 */
public class SJctrEditEnviromentalSetNoSetDKAInitAC extends SJctrEditEnviromentalSetDKAInitAC 
	implements SJctrEncryptionKeyDef {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyInitialize_IN setInfo = 
			new SetEncryptionKeyInitialize_IN();
		ArrayList rtnList = new ArrayList();
		setInfo.setIInitializeKind(2);
		rtnList.add(setInfo);
		return rtnList;
	}

}
