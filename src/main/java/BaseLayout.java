/**
 * Base for layouts: subclasses place a container's children and report its preferred size. Adding
 * with a non-null constraint throws unless a subclass overrides addLayoutComponent.
 */
public abstract class BaseLayout {
    public abstract void layoutContainer(Container container);
    
    public abstract Dimension preferredSize(Container container);
    
    public void addLayoutComponent(Object constraint, Component component, Container container) {
        if (constraint != null) {
            throw new IllegalStateException("Layout doesn't support adding with arguments: " + getClass().getName());
        }
    }
    
    public void removeLayoutComponent(Component component) {}
    
    public Object getLayoutConstraint(Component component) {
        return null;
    }
    
    
}
