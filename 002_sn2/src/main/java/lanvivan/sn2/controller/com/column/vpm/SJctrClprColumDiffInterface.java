/*
 * Shares the map key under which the comparison CLPR list is stored.
 */
package lanvivan.sn2.controller.com.column.vpm;

/**
 * SJctrClprColumDiffInterface
 *
 * 差分比較用CLPR情報リストをモデルデータから取得するためのキー
 */
public interface SJctrClprColumDiffInterface {
  Class KEY_CLASS_DIFF_CLPR_INFO_LIST = SJctrClprColumDiffInterface.class;
}
