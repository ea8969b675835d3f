package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[HduInfo.csv]にアクセスします。
 */
public class SJdtHMHduInfoCSVWrapper extends SJdtHduInfoCSVWrapper {

}
