package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[PdevInfo.csv]にアクセスします。
 */
public class SJdtHMPdevInfoCSVWrapper extends SJdtPdevInfoCSVWrapper {

}
