/*
 * Dialog controller for error display. setParameter wraps a source table and an optional
 * per-column error list into an SJctrErrorTableModel registered under KEY_TABLE. It also adds a
 * receive-only close button under KEY_CLOSE whose selection fires the wizard CLOSE message.
 * getRepresentativeError does not use that state: it reduces a list of per-column errors to one
 * error, either the single distinct error found or a general error chosen by display level.
 * setParameter must run before the models are used, since nothing else here registers them.
 */
package lanvivan.sn2.controller.com;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * エラーメッセージコントローラ
 * <ul><li>{@link SJctrDialogDataController}参照</li></ul>
 */
public class SJctrErrorDataController extends SJctrDialogDataController{

	/**	コンストラクタ	*/
	public SJctrErrorDataController() throws SJcException {
		super(0x03100001);
	}

	/**	ディスパッチID	*/
	protected static final int DISP_ID = 0x03100001;
	/**	テーブル	*/
	public static final String KEY_TABLE = "COM_TABLE";
	/**	閉じる	*/
	public static final String KEY_CLOSE = "COM_CLOSE";

	/**	エラーデータの既定の比較方法	*/
	public static final SJctrErrorColumnDataComparator DEFAULT_COMPARATOR = new SJctrErrorColumnDataComparator();


	/** 複数エラーが混在するときに設定するエラー番号(1) */
	public static final int ERR_GENERAL_INFOMATION1 = 106056;
	/** 複数エラーが混在するときに設定するエラー番号(2) */
	public static final int ERR_GENERAL_INFOMATION2 = 106057;
	/** 複数エラーが混在するときに設定するエラー番号(3) */
	public static final int ERR_GENERAL_INFOMATION3 = 106058;
	/** 複数エラーが混在するときに設定するエラー番号(4) */
	public static final int ERR_GENERAL_INFOMATION4 = 106059;
	/** 複数エラーが混在するときに設定するエラー番号(5) */
	public static final int ERR_GENERAL_INFOMATION5 = 106060;
	/** 複数エラーが混在するときに設定するエラー番号(6) */
	public static final int ERR_GENERAL_INFOMATION6 = 106061;
	/** 複数エラーが混在するときに設定するエラー番号(7) */
	public static final int ERR_GENERAL_INFOMATION7 = 106039;

	/**
	 * Display levels accepted by getRepresentativeError; level n selects ERR_GENERAL_INFOMATIONn
	 * when the errors differ, and any other value falls back to code 106004.
	 */
	public static final int VIEW_ERR_LV1 = 1;
	public static final int VIEW_ERR_LV2 = 2;
	public static final int VIEW_ERR_LV3 = 3;
	public static final int VIEW_ERR_LV4 = 4;
	public static final int VIEW_ERR_LV5 = 5;
	public static final int VIEW_ERR_LV6 = 6;
	public static final int VIEW_ERR_LV7 = 7;


	@Override
	public void setParameter(Object... args) {
		SJctrTableDataModel table = null;
		table = (SJctrTableDataModel)args[0];
		if(table == null){
			throw new NullPointerException();
		}
		List<SJctrErrorColumnData> errDataList = null;
		if(args.length > 1){
			errDataList = (List<SJctrErrorColumnData>)args[1];
		}
		Comparator comp = DEFAULT_COMPARATOR;
		if(args.length > 2){
			comp = (Comparator)args[2];
		}
		initDataModel(table, errDataList, comp);
	}


	/**
	 * データモデルの初期化
	 */
	@SuppressWarnings("serial")
	private void initDataModel(SJctrTableDataModel table, List<SJctrErrorColumnData> list, Comparator comp){
		// コンテナデータ(各テーブル)
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The table is registered before initialize runs; when an error list is given, initialize
		// calls getDataController() on this model.
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, list, comp);	// エラー用テーブルモデルの初期化


		// 閉じるボタン
		SJctrButtonDataModel closeButton = new SJctrButtonDataModel(){
			{
				// The button only receives input, and its selection fires CLOSE through this
				// controller.
				setReceiveOnly();
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						logUty.putlog("selectChanged", "close");
						fireMessageEvent(SJctrWizardDataController.WIZ_MSG.CLOSE);
					}
				});
			}
		};

		this.addDataObjectModel(KEY_CLOSE, closeButton);
	}



	/**
	 * カラム毎のエラーリストを参照し代表エラーを取得する。<br>
	 * エラーが一種類の場合はそのエラーを戻す。<br>
	 * 複数種類の場合は表示レベルに応じた共通エラーを戻す。<br>
	 * @param errColList カラムごと・行ごとのエラー
	 * @return 代表エラー
	 */
	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errColList){
		// Uses level 7, so mixed errors map to ERR_GENERAL_INFOMATION7 (106039).
		return getRepresentativeError(errColList, VIEW_ERR_LV7);
	}
	/**
	 * カラム毎のエラーリストを参照し代表エラーを取得する。<br>
	 * エラーが一種類の場合はそのエラーを戻す。<br>
	 * 複数種類の場合は表示レベルに応じた共通エラーを戻す。<br>
	 * @param errColList カラムごと・行ごとのエラー
	 * @param viewLv エラーメッセージの表示レベル
	 * @return 代表エラー
	 */
	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errColList, int viewLv){
		// Trace: errors with codes 0, 5, 5 leave one map entry and return the last error with code
		// 5; codes 5 and 7 with viewLv 3 return a new error with code 106058; a list holding only
		// null or zero-coded errors returns the error built below with code 0.
		SJctrError retErr = null;
		int errorCode = 0;
		if(errColList != null){
			retErr = new SJctrError(201, 22, 0);
			// エラーの種類を調べる
			HashMap<Integer, SJctrError> errMap = new HashMap<Integer, SJctrError>();
			for(SJctrErrorColumnData errCol :errColList){
				SJctrError err = errCol.getError();
				// Null errors and code 0 are skipped, so they never count as a kind of error.
				if(err == null){
					continue;
				} else if(err.getError() == 0){
					continue;
				} else {
					// Keyed by code, so a repeated code counts once and the later error replaces
					// the earlier one.
					errMap.put(err.getError(), err);
				}
				// Two distinct codes already decide the multi-error branch, so the rest of the
				// list is not scanned.
				if(errMap.size()>= 2){
					break;
				}

			}
			if(errMap.size() == 1){
				// 発生エラーが一種の場合はそのエラーを戻す
				Set<Map.Entry<Integer, SJctrError>> ent = errMap.entrySet();
				Iterator<Map.Entry<Integer, SJctrError>> ite = ent.iterator();
				Map.Entry<Integer, SJctrError> errEnt = ite.next();
				retErr = errEnt.getValue();
			} else if(errMap.size() >= 2){
				// 発生エラーが複数の場合は表示レベルに応じた共通エラーを戻す
				switch (viewLv) {
				case VIEW_ERR_LV1:
					errorCode = ERR_GENERAL_INFOMATION1;
					break;
				case VIEW_ERR_LV2:
					errorCode = ERR_GENERAL_INFOMATION2;
					break;
				case VIEW_ERR_LV3:
					errorCode = ERR_GENERAL_INFOMATION3;
					break;
				case VIEW_ERR_LV4:
					errorCode = ERR_GENERAL_INFOMATION4;
					break;
				case VIEW_ERR_LV5:
					errorCode = ERR_GENERAL_INFOMATION5;
					break;
				case VIEW_ERR_LV6:
					errorCode = ERR_GENERAL_INFOMATION6;
					break;
				case VIEW_ERR_LV7:
					errorCode = ERR_GENERAL_INFOMATION7;
					break;
				default:
					errorCode = 106004;
					break;
				}
				retErr = new SJctrError(201, 22, errorCode);
			}
		} else {
			// A null list yields code 106004 and a warning log rather than an exception.
			retErr = new SJctrError(201, 22, 106004);
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getRepresentativeError", "Input Null pointer!!");
		}
		return retErr;
	}
}
