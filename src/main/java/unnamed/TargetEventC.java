package unnamed;

/** The module ClassMappingRegistry registers for CallbackHolder. */
public class TargetEventC extends BaseAppDelegate implements CallbackHolder {
}
