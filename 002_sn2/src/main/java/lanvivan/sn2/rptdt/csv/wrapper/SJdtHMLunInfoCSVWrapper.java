package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[LunInfo.csv]にアクセスします。
 */
public class SJdtHMLunInfoCSVWrapper extends SJdtLunInfoCSVWrapper {

}
