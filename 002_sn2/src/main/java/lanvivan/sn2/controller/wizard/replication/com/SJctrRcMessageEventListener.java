/*
 * Wraps a subclass's messageAction so that an SJcException thrown during the action leaves
 * doMessageAction as a remote replication logical error with code 107004. Any other exception
 * passes through unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

/** 【　概要　】
     *      リモートレプリケーション用メッセージアクションリスナー。
     */
public abstract class SJctrRcMessageEventListener implements
		SJctrMessageEventListener {

	@Override
	public void doMessageAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		try {
			// messageAction declares no checked exceptions, so catching SJcException here compiles
			// only because it is unchecked. What is thrown is the converted object returned by the
			// utility.
			messageAction(event, dstModel);
		} catch (SJcException e) {
			//アクション中のエラーをリモートレプリケーション論理エラーに変換する。
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}

	}

	/**
	 * 【 概  要 】
	 *      メソッド名：messageAction
	 *      処理概要　：メッセージに対するアクション。
	 * @param event
	 * @param dstModel イベント発信者のデータオブジェクト
	 */
	public abstract void messageAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel);

}
