package lanvivan.sn2.datasupplier;

public class SJdsSupplierAgent {
}
