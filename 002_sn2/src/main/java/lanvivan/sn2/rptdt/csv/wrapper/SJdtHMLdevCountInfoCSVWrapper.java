package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[HMLdevCountInfo.csv]にアクセスします。
 */
public class SJdtHMLdevCountInfoCSVWrapper extends SJdtLdevCountInfoCSVWrapper {

}
