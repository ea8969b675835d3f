/*
 * Replaces the inherited request list with a single SetEncryptionKeyInitialize_IN whose initialize
 * kind is set to 3.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyInitialize_IN;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDKAInitAC;

/**
 *  DKA初期化AC <BR>
 *
 * 機能概要  <BR>
 * 環境設定のDKA初期化を操るAC。
 *
 */
public class SJctrEncryptionDKAInitAC extends SJctrEditEnviromentalSetDKAInitAC
  implements SJctrEncryptionKeyDef {

	private static final long serialVersionUID = 1883911575659009312L;

	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyInitialize_IN setInfo = new SetEncryptionKeyInitialize_IN();
		ArrayList rtnList = new ArrayList();

		// The one request sent for this action; the kind value is fixed and does not depend on any
		// input.
		setInfo.setIInitializeKind(3);
		rtnList.add(setInfo);

		return rtnList;
	}
}
