package unnamed;

/**
 * The module key of the in-app purchase functions (AppFunctions: a module with FunctionInnerBuy), which
 * ModuleRegistry maps to PurchaseServiceImpl.
 */
public interface InnerBuyService extends AppFunctions {
}
