package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[HMLdevInfo.csv]にアクセスします。
 */
public class SJdtHMLdevInfoCSVWrapper extends SJdtLdevInfoCSVWrapper {

}
