/**
 * A selectable, labeled button that keeps a press state: 0 when enabled and idle, 1 while pressed,
 * and 2 when disabled, which is also the starting value. Key, tap and hover callbacks call onPress
 * and onRelease. Each of these changes the state and refreshes, and onRelease also fires the
 * action. The state picks the drawable in getCurrentStyle and the style in getStyle. On fire, the
 * listeners get a HelpScreen event. If a Command2 was given and no listener left the event dirty,
 * the form is asked to show that command.
 */
public final class ActionButton
extends LabeledField {
    private ListenerList listeners = new ListenerList();
    /**
     * Starts at 2, so getCurrentStyle builds a fresh drawable until onEnable sets 0.
     */
    private int state = 2;

    private Drawable normalDrawable;
    private Drawable activeDrawable;
    
    private Command2 action;
    
    private Style painter;
    
    public ActionButton() {
        this("");
    }
    
    public ActionButton(String text) {
        this(text, null);
    }
    
    public ActionButton(Command2 action) {
        this(action.getLabel(), action.getDrawable());
        this.setAction(action);
        this.action = action;
    }
    
    private ActionButton(String text, Drawable icon) {
        super(text);
        this.setRole("Button");
        this.setSelectable(true);
        this.setIcon(icon);
        normalDrawable = icon;
        activeDrawable = icon;
    }
    
    final void onEnable() {
        super.onEnable();
        this.state = 0;
    }
    
    final void onDisable() {
        super.onDisable();
        this.state = 2;
    }
    
    public final Drawable getNormalStyle() {
        return this.normalDrawable;
    }

    public final Drawable getActiveStyle() {
        return this.activeDrawable;
    }
    
    final void updateParentLayout() {
        super.updateParentLayout();
        Form form;
        // The button registers itself with its form only if one of its drawables is animated and
        // it is already on a form.
        if (normalDrawable != null && normalDrawable.isAnimated() || activeDrawable != null && activeDrawable.isAnimated()) {
            form = getForm();
            if (form != null) {
                form.addItem(this);
            }
        }
    }
    
    public final void addActionListener(CommandListener2 actionListener) {
        listeners.add(actionListener);
    }
    
    public final Drawable getCurrentStyle() {
        Drawable currentImage = null;
        // State 0 returns activeDrawable and state 1 returns normalDrawable, each falling back to
        // createDrawable when null. State 2 builds a new drawable on each call, and any other
        // state returns null.
        switch (state) {
            case 0: {
                currentImage = activeDrawable;
                if(currentImage == null) {
                    currentImage = createDrawable();
                }
                break;
            }
            case 1: {
                currentImage = normalDrawable;
                if(currentImage == null) {
                    currentImage = createDrawable();
                }
                break;
            }
            case 2: {
                currentImage = createDrawable();
            }
        }
        return currentImage;
    }
    
    final void fireAction() {
        super.fireAction();

        if (action != null) {
            final HelpScreen actionEvent = new HelpScreen(action);
            listeners.fireActionEvent(actionEvent);
            // After the listeners run, showCommand is called only if the event was not marked
            // dirty and the button has a form.
            if (!actionEvent.isDirty()) {
                Form form = getForm();
                if (form != null) {
                    form.showCommand(action);
                }
            }
        } else {
            // With no command, the event wraps the button itself, and nothing is shown on the
            // form.
            listeners.fireActionEvent(new HelpScreen(this));
        }
    }

    final void onPress() {
        if (this.isEnabled()) {
            this.state = 1;
            refresh();
        }
    }

    /**
     * State goes 1 on press and back to 0 here, so one press-release pair fires the action once,
     * and only while enabled.
     */
    final void onRelease() {
        if (isEnabled()) {
            state = 0;
            refresh();
            fireAction();
        }
    }
    
    public final void onKeyDown(int code) {
        // Only key codes that the platform maps to game action 8 press the button, and onKeyUp
        // uses the same test to release it.
        if (DisplayPlatform.getInstance().getGameAction(code) == 8) {
            onPress();
        }
    }

    public final void onKeyUp(int code) {
        if (DisplayPlatform.getInstance().getGameAction(code) == 8) {
            onRelease();
        }
    }

    public final void onKeyTyped(int code) {
    }
    
    /**
     * A tap is a press directly followed by a release, so it fires the action once when enabled.
     */
    protected final void onTap() {
        onPress();
        onRelease();
    }
    
    protected final boolean isFocusable() {
        return true;
    }
    
    public final void onInputChanged(int[] args, int[] nodes) {
        requestFocus();
    }
    
    public final void onInputCleared(int[] args, int[] nodes) {
        requestFocus();
    }
    
    /**
     * Hover entry clears hovering and presses the button, and hover exit releases it, which fires
     * the action.
     */
    public final void onHoverEnter(int x, int y) {
        clearHover();
        setHovering(false);
        onPress();
    }
    
    public final void onHoverExit(int x, int y) {
        onRelease();
    }
    
    public final void registerHandler(OffsetGraphics handler) {
        Display.getInstance().getRenderer().registerHandler(handler, this);
    }
    
    protected final Dimension computeSize() {
        return Display.getInstance().getRenderer().measure( this );
    }
    
    protected final Border getContentBounds() {
        return getStyle().getBorder();
    }
    
    /**
     * Moves the listener from the old press style to the new one. A ButtonBorder is added only
     * when the style has no layout. The button is then made active and the parent layout is
     * updated.
     */
    public final void setPainter(Style painter) {
        if (this.painter != null) {
            this.painter.removeListener(this);
        }
        this.painter = painter;
        this.painter.addListener(this);
        if (this.painter.getLayout() == null) {
            this.painter.setBorder(new ButtonBorder(this));
        }
        setActive(true);
        this.updateParentLayout();
    }
    
    public final Style getStyle() {
        // The press style is used only in state 1. It is loaded from the theme's "press" entry on
        // the first press unless setPainter already supplied one, and then reused.
        if (this.state == 1) {
            if (this.painter == null) {
                this.painter = Display.getInstance().getStyle(this.getThemeName(), "press");
                this.painter.addListener(this);
                if (this.painter.getLayout() == null) {
                    this.painter.setBorder(new ButtonBorder(this));
                }
            }
            return this.painter;
        }
        return super.getStyle();
    }
    
    public final Command2 getAction() {
        return this.action;
    }
}
