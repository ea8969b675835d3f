/*
 * Turns a per-parity-group execution result into error information keyed by its [FB4, PG] index,
 * and builds a status list that follows the groups the request targeted. Each result element
 * yields one SJctrPGErrorInfo, which is itself an SJmoPgIndex. This lets createStatusList sort the
 * results and binary-search them for each target group. Groups with no matching result get an
 * error code of 0.
 */
package lanvivan.sn2.controller.wizard.arraygroup.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * <p>PG単位の実行結果 (ParityGroups の1件) のエラー情報.</p>
 * <p>結果の要素は Id: [FB4, PG] と ErrorInfo を持つ (要求と同じ Id の形).</p>
 */
public class SJctrPGErrorInfo extends SJmoPgIndex {

	private static final long serialVersionUID = 1L;

	/** PGのERROR INFO */
	private final SJctrKeyValueErrorInfo errorInfo;

	/**
	 * @param pg 実行結果のPG情報
	 * @exception SanDataException 解析失敗
	 */
	public SJctrPGErrorInfo(SanObject pg) throws SanDataException {
		// Id must hold at least two ints, FB4 then PG; a shorter array throws
		// ArrayIndexOutOfBoundsException before ErrorInfo is read.
		int[] kvId = pg.getIntArray("Id");
		this.setFB4(kvId[0]);
		this.setPG(kvId[1]);
		this.errorInfo = new SJctrKeyValueErrorInfo(pg.getObj("ErrorInfo"));
	}

	/**
	 * エラー情報のオブジェクトを作成し返却します。
	 */
	public SJctrError createError() {
		return this.errorInfo.createError();
	}

	/**
	 * 実行結果のPG一覧からエラー情報の一覧を生成します (順序は結果のまま)。
	 * @param pgList 実行結果のPG一覧
	 */
	public static ArrayList<SJctrPGErrorInfo> createList(SanList pgList) throws SanDataException {
		// An empty result list gives an empty list; a malformed element stops the whole build with
		// SanDataException.
		ArrayList<SJctrPGErrorInfo> list = new ArrayList<SJctrPGErrorInfo>();
		for (int i = 0; i < pgList.size(); i++) {
			list.add(new SJctrPGErrorInfo(pgList.getObj(i)));
		}
		return list;
	}

	/**
	 * 実行結果から適用対象PGごとのステータス一覧を作成します。
	 * 適用対象PGの一覧はソートされ、ステータスはその順に並ぶ。結果にないPGはエラーコード0。
	 *
	 * @param func 機能ID
	 * @param module モジュールID
	 * @param sourceList 適用対象のPG
	 * @param resultList 実行結果のPG一覧
	 */
	public static ArrayList<SJctrError> createStatusList(int func, int module, List<SJctrPGDetail> sourceList,
			SanList resultList) throws SanDataException {
		ArrayList<SJctrError> statusList = new ArrayList<SJctrError>();
		ArrayList<SJctrPGErrorInfo> keyedResultList = createList(resultList);
		// Collections.binarySearch only works on a list sorted in the order it searches with, so
		// the results must be sorted first.
		Collections.sort(keyedResultList);
		// Sorts the caller's sourceList in place. The caller's list is left in index order, and
		// the returned statuses line up with that sorted order, not the order it was passed in.
		Collections.sort(sourceList);
		for (SJctrPGDetail pg : sourceList) {
			int found = Collections.binarySearch(keyedResultList, pg);
			SJctrError status;
			if (found >= 0) {
				status = keyedResultList.get(found).createError();
			} else {
				// A target group with no entry in the results gets a status built from func,
				// module and code 0.
				status = new SJctrError(func, module, 0);
			}
			statusList.add(status);
		}
		return statusList;
	}
}
