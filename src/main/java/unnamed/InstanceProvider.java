/*
 * Lookup contract that returns an AdTreeNode for a requested class.
 */
package unnamed;

/**
 * 按类型提供实例
 */
public interface InstanceProvider {
    AdTreeNode provide(Class<?> clazz);
}
