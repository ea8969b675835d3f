/*
 * Subclass of SJmoGetThroughRmiData that only passes its SanRequest to the superclass constructor
 * and adds no fields or behaviour.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 
 * サーバーからのデータを保持するクラスです。
 *
 */
public class SJctrGetThroughRmiDataDpSluId extends SJmoGetThroughRmiData {

	/**
	 * コンストラクタ
	 * 
	 * @param req
	 *            RMIリクエスト
	 */
	public SJctrGetThroughRmiDataDpSluId(SanRequest req) {
		super(req);
	}
}
