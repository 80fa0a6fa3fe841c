/*
 * Read-only view of a node's children, parent, readiness and type.
 */
package unnamed;

public interface AdTreeNode
{
    public SubscriberMethod[] getChildren();
    
    public AdTreeNode getParent();
    
    public boolean isReady();
    
    public Class<?> getType();
}
