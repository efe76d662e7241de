package app.perspective.toolbar;

import app.core.common.ErrorReporter;
import app.core.common.PerspectiveFactory;
import app.core.common.PlatformFlags;
import app.core.common.ScreenInfo;
import app.core.common.widgets.RoundedWidgets;
import app.ui.Activator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspectiveStack;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Region;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.registry.PerspectiveDescriptor;
import org.eclipse.ui.internal.registry.PerspectiveRegistry;
import org.eclipse.ui.internal.util.PrefUtil;
import org.osgi.service.event.Event;

/**
 * A tool control showing a rounded toolbar with one item per perspective.
 * <p>
 * The item texts can be shown or hidden through a preference, which the user can toggle
 * from the toolbar's context menu.
 */
public class PerspectiveToolbarPart {
	private static final String decodedConstant;

	@Inject EModelService modelService;

	@Inject private MWindow window;

	private MToolControl toolControl;
	private RoundedToolbar toolbar;
	private Composite container;
	private Image backgroundImage;
	Control parentControl;

    @Inject
	void onSelectionChanged(@Optional @UIEventTopic("org/eclipse/e4/ui/model/ui/ElementContainer/selectedElement/*") Event event) {

		if (event == null || toolbar.isDisposed()) {
			return;
		}

		MUIElement selectedElement = (MUIElement) event.getProperty(
				decodeString (27582, -5205));

		if (toolControl == null) {
			return;
		}

		if (!(selectedElement instanceof MPerspectiveStack)) {
			return;
		}

		// if the selected element is not in our window we don't care
		MWindow window = modelService.getTopLevelWindowFor(selectedElement);
		if (window != modelService.getTopLevelWindowFor(toolControl)) {
			return;
		}

		MPerspectiveStack perspectiveStack = (MPerspectiveStack) selectedElement;

		if (!perspectiveStack.isToBeRendered()) {
			return;
		}

		MPerspective selectedPerspective = perspectiveStack.getSelectedElement();

		for (RoundedToolItem item : toolbar.getItems()) {
			item.setSelection(item.getData() == selectedPerspective);
		}
		toolbar.redraw();

    }

	@Inject
	void onChildrenChanged(@Optional @UIEventTopic("org/eclipse/e4/ui/model/ui/ElementContainer/children/*") Event event) {
		if (event == null || toolbar.isDisposed()) {
			return;
		}

		updateEnabled();
		toolbar.redraw();
	}

    @PostConstruct
	void createControl(Composite parent, MToolControl toolControl) {
        this.toolControl = toolControl;

		container = new Composite(parent, SWT.NONE);
		RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
		rowLayout.marginRight = 8;
		rowLayout.marginLeft = 8;
		rowLayout.marginBottom = 4;
		rowLayout.marginTop = 4;
		container.setLayout(rowLayout);

		toolbar = RoundedWidgets.createToolbar(container, 32768);
		toolbar.setCornerRadius(10);

		container.addPaintListener(e -> paintBackground(e));
		parentControl = (Control) toolControl.getParent().getWidget();
		container.addDisposeListener(e -> disposeBackground());

		// context menu
		toolbar.addMenuDetectListener(e -> {
			RoundedToolbar widget = (RoundedToolbar) e.widget;
			Point mouse = toolbar.getDisplay().map(null, toolbar, new Point(e.x, e.y));
			RoundedToolItem item = widget.getItem(mouse);
			if (item == null) {
				return;
			}
			showContextMenu(item, (MPerspective) item.getData());
		});

		toolbar.addDisposeListener(e -> disposeImages());
		toolbar.getAccessible().addAccessibleListener(new ToolbarAccessibleListener(this));

		updateVisibility();

		MPerspectiveStack stack = findPerspectiveStack();
		if (stack == null) {
			return;
		}

		String preference = PrefUtil.getAPIPreferenceStore().getString(
				decodeString (27573, 25835));
		StringTokenizer st = new StringTokenizer(preference,
				decodeString (27579, -12192));
		// load all perspectives whose ids are listed in this preference
		List<IPerspectiveDescriptor> descriptors = new ArrayList<>();
		while (st.hasMoreTokens()) {
			String id = st.nextToken();
			IPerspectiveDescriptor descriptor = WorkbenchPlugin.getDefault().getPerspectiveRegistry().findPerspectiveWithId(id);
			if (descriptor != null) {
				descriptors.add(descriptor);
			}
		}

		for (IPerspectiveDescriptor descriptor : descriptors) {
			MPerspective perspective = (MPerspective) modelService.find(descriptor.getId(), window);
			// a registered perspective may be missing from this window's model
			if (perspective != null) {
				createItem(perspective);
			}
		}

		// update the enablement state
		updateEnabled();
	}

	/**
	 * Hides the item texts when the preference to show them is set but the shell is too
	 * narrow for them.
	 */
	private void updateVisibility() {
		Shell shell = toolbar.getShell();
		IPreferenceStore store = PrefUtil.getAPIPreferenceStore();
		if (!store.getBoolean(decodeString (27583, 8256))) {
			return;
		}
		if (!isNarrow(shell)) {
			return;
		}

		savePreference(false);
	}

	MPerspectiveStack findPerspectiveStack() {
		List<MPerspectiveStack> list = modelService.findElements(this.window, null, MPerspectiveStack.class, null);
		if (list.size() > 0) {
			return list.get(0);
		}

		return null;
	}

	private RoundedToolItem createItem(MPerspective perspective) {
		RoundedToolItem item = RoundedWidgets.createItem(toolbar, SWT.RADIO);
		item.setData(perspective);
		boolean hasImage = false;

		String id = perspective.getElementId();
		PerspectiveDescriptor descriptor = findDescriptor(id);
		if (descriptor != null) {
			ImageDescriptor imageDescriptor = descriptor.getImageDescriptor();
			if (imageDescriptor != null) {
				Image image = imageDescriptor.createImage(false);
				if (image != null) {
					item.setImage(image);

					Image selectionImage = mapDescriptor(descriptor, PerspectiveFactory::getSelectionImageDescriptor)
							.map(img -> img.createImage(false)).
								orElse(image);
					item.setSelectionImage(selectionImage);
					item.setTextColorSelected(item.getDisplay().getSystemColor(SWT.COLOR_WHITE));

					Image disabledImage = mapDescriptor(descriptor, PerspectiveFactory::getDisabledImageDescriptor)
							.map(img -> img.createImage(false)).
								orElse(image);
					item.setDisabledImage(disabledImage);
					// register dispose listener to avoid leaking swt images
					item.addListener(SWT.Dispose, e -> {
						Stream.of(item.getImage(), item.getDisabledImage(), item.getSelectionImage())
							  .filter (Objects::nonNull)
							  .filter (img -> ! img.isDisposed ())
							  .forEach (Image::dispose);
					});

					hasImage = true;
					item.setTooltipText(perspective.getLocalizedLabel());
				}
			}
		}

		if (!hasImage || PrefUtil.getAPIPreferenceStore().getBoolean(decodeString (27583, 8256))) {
			item.setText(perspective.getLocalizedLabel());
			item.setTooltipText(perspective.getLocalizedTooltip());
		}

		boolean selected = perspective == perspective.getParent().getSelectedElement();
		item.setSelection(selected);

		item.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			RoundedToolItem i = (RoundedToolItem) e.item;
			MPerspective p = (MPerspective) e.item.getData();
			boolean selection = i.getSelection();

			if (!selection) {
				return;
			}

			p.getParent().setSelectedElement(p);
		}));

		repackLayout();

		return item;
	}

	private void savePreference(boolean newValue) {
		IPreferenceStore store = PrefUtil.getAPIPreferenceStore();
		store.setValue(decodeString (27577, 16711), newValue);
		if (store.getDefaultBoolean(decodeString (27583, 8256))) {
			IPreferenceStore internalStore = PrefUtil.getInternalPreferenceStore();
			internalStore.setValue(decodeString (27574, -13610), true);
		}
	}

	private boolean isNarrow(Shell shell) {
		int width = PlatformFlags.IS_WINDOWS ? shell.getClientArea().width : shell.getSize().x;
		if (PlatformFlags.IS_WINDOWS && window.getTags().contains(decodeString (27570, -30469))) {
			width = shell.getMonitor().getClientArea().width;
		}
		return width < getThreshold(shell);
	}

	/**
	 * Returns the minimum shell width at which the item texts are kept.
	 */
	private static int getThreshold(Shell shell) {
		if (PlatformFlags.IS_MAC) {
			return 1246;
		} else if (PlatformFlags.IS_WINDOWS) {
			Point dpi = shell.getDisplay().getDPI();
			if (dpi.x == ScreenInfo.DEFAULT_DPI.y) {
				return 1332;
			}

			return 1428;
		}
		throw new IllegalStateException (decodeString (27575, -13601) + SWT.getPlatform());
	}

	private java.util.Optional<ImageDescriptor> mapDescriptor(
		PerspectiveDescriptor descriptor,
		Function<PerspectiveFactory, ImageDescriptor> mapper)
	{
		IPerspectiveFactory factory = descriptor.createFactory();
		if (factory instanceof PerspectiveFactory) {
			return java.util.Optional.ofNullable (mapper.apply ((PerspectiveFactory) factory));
		}
		new ErrorReporter(Activator.class).log(
			IStatus.ERROR,
			String.format(
				decodeString (27580, -10799),
				descriptor.getId(), PerspectiveFactory.class.getName()));
		return java.util.Optional.empty ();
	}

	private PerspectiveDescriptor findDescriptor(String id) {
		IPerspectiveRegistry registry = PlatformUI.getWorkbench().getPerspectiveRegistry();
		return registry instanceof PerspectiveRegistry
			? (PerspectiveDescriptor) ((PerspectiveRegistry) registry).findPerspectiveWithId(id, false)
			: (PerspectiveDescriptor) registry.findPerspectiveWithId(id);
	}

	private void showContextMenu(RoundedToolItem item, MPerspective perspective) {
		Menu menu = new Menu(toolbar);
		menu.setData(perspective);
		addMenuItems(menu);

		Rectangle bounds = item.getBounds();
		Point location = toolbar.toDisplay(bounds.x, bounds.y + bounds.height);
		menu.setLocation(location.x, location.y);
		menu.setVisible(true);
		menu.addMenuListener(new ToolMenuListener(this, menu));
	}

	private void addMenuItems(Menu menu) {
		MenuItem show = new MenuItem(menu, SWT.CHECK);
		show.setText(WorkbenchMessages.PerspectiveBar_showText);
		IPreferenceStore store = PrefUtil.getAPIPreferenceStore();
		String key = decodeString (27583, 8256);
		show.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			boolean selection = show.getSelection();
			savePreference(selection);
			updateItemTexts(selection);
		}));
		show.setSelection(store.getBoolean(key));
	}

	private void updateItemTexts(boolean show) {
        int flag = getStyleFlag();

		for (RoundedToolItem item : toolbar.getItems()) {
			MPerspective p = (MPerspective) item.getData();
			if (p == null) {
				continue;
			}

			if (show) {
				if (p.getLabel() != null) {
					item.setText(p.getLocalizedLabel());
				}
				item.setTooltipText(p.getLocalizedTooltip());

				if (flag == 0) {
					continue;
				}
			}

			Image image = item.getImage();
			if (image != null) {
				item.setText(""); //$NON-NLS-1$
				item.setTooltipText(p.getLocalizedLabel());
			}
		}
		repackLayout();
	}

	private void repackLayout() {
		toolbar.pack();
		toolbar.getParent().pack();
		// marks the toolbar so all composites up to the window will
		// re-layout
		toolbar.getShell().layout(new Control[] { toolbar }, SWT.DEFER);
	}

	private RoundedToolItem findItem(MPerspective perspective) {
		if (toolbar == null || perspective == null) {
			return null;
		}

		for (RoundedToolItem item : toolbar.getItems()) {
			if (item.getData() == perspective) {
				return item;
			}
		}

		return null;
	}

	void paintBackground(PaintEvent e) {
		GC gc = e.gc;
		// clip drawing to the widget's area
		Rectangle rect = ((Control) e.widget).getBounds();
		rect.x = rect.y = 0;

        int currentLevel = getLevel();

		Region newClipping = new Region();
		newClipping.add(rect);
		Region oldClipping = new Region();
		gc.getClipping(oldClipping);
		newClipping.intersect(oldClipping);
		gc.setClipping(newClipping);
		Image backgroundImage = parentControl.getBackgroundImage();
		if (backgroundImage != null && !backgroundImage.isDisposed()) {
			gc.drawImage(backgroundImage, 0, 0);
		}
		newClipping.dispose();
		oldClipping.dispose();
		if (Activator.getInstance() != null) {
			setLevel(currentLevel + 1);
		}
	}

	void disposeBackground() {
		if (backgroundImage != null) {
			container.setBackgroundImage(null);
			backgroundImage.dispose();
			backgroundImage = null;
		}
	}

	void disposeImages() {
		for (RoundedToolItem item : toolbar.getItems()) {
			Image image = item.getImage();
			if (image != null) {
				item.setImage(null);
				image.dispose();
			}
			image = item.getDisabledImage();
			if (image != null) {
				item.setDisabledImage(null);
				image.dispose();
			}
		}
	}

	private void updateEnabled() {
		List<MUIElement> elements = modelService.findElements(window, decodeString (27581, -28048), MUIElement.class,
				Collections.singletonList(decodeString (27576, -16170)));
		MPerspective perspective = (MPerspective) modelService.find(decodeString (27578, 21388), window);
		RoundedToolItem item = findItem(perspective);

		if (perspective == null || item == null) {
			return;
		}

		item.setEnabled(elements.size() > 0);
	}

	static RoundedToolbar getToolbar(PerspectiveToolbarPart o) {
		return o.toolbar;
	}

	public static void setLevel (int level) {
		PerspectiveToolbarPart.level = level;
	}

	public static int getLevel () {
		return PerspectiveToolbarPart.level;
	}

	public static int getStyleFlag () {
		int currentLevel = getLevel ();
		return currentLevel == 0
			? 94
			: 0;
	}
	private static int level;

	private static final String [] encodedStrings;
	private static final String [] decodedStrings;

	static {
		String [] strings = new String [13];
		int count = 0;
		String data = "W\u00ff`h#\u0015\u00b1\u00d6h\u0092\u001d\u00fb\u00d3\u00f8\u001c\u0015\u00ad\u0014?~\u00d0\u0004d\u00e3@q\u00f7\u0009\u0013(\u00b0{\u00c2\u0016\u009fAiz\u00c8\u0010\u00b3)\u0014-\u0099\u00e3\u00dbZ2\u00eda\u00f8\u0090S\u00af\u00f7\u00c7\u0093\u00a1\u00dd\u00b11^\u0084\u00f5C!a\u0081If\u00e8(\u00e5\u0089\u00bb%\u00c4\r7\u001fU4x\u00fa\u00ae\u00a3g\u00e3\u001fV\u00e6\u00efR\u0016\u001c]\u001d\u00e0T\u009b\u00bc\u0001r?V\u00beA\u0083\u00d3\u00f8\u00b6\u00bd!\u0093\r\u0005\u00a2\u0000\u0017\u00e6\u001b+\u00b0\u0098\u00da\u001d\u0007l,\u00d9I\u001d`\u0005+\u00e5\u00d9\u00f0\u0086\u008d\u00a3\u0009\u0005\u00d8_m\u00bfM\u0002\u0098g\u000b~6\u008b\u00c6_\u008e\u0000a\u0082u\u00ea\u001cU\u0007\u001cj\u007fz$1\u00e7\u00ea\u00f1\u00a2\u0019\u00b9*\u00e5;h\u001e\u00ca@\u00c3Z\u009d\u0014\u0019\u00a9A\u0014?i\u00c0{\u00a6\u00e4\u00b6E\u0094\u00d3\u00150\u00d0O_\u00f1\u00a5\u0086$$\u0016K^%\u0081\u00ccE\u00b2\\z\u0012M\u00ae\u00ef\u00a7\u001a\u00bb\u00a8~\u00c8\u00fe%\u00c7\u00176z;\u0083l \u00bbF\u00e1p\u00bd\u00b6\u000f`8@z\u0010\u00df2!>\u00a2";
		int dataLength = "W\u00ff`h#\u0015\u00b1\u00d6h\u0092\u001d\u00fb\u00d3\u00f8\u001c\u0015\u00ad\u0014?~\u00d0\u0004d\u00e3@q\u00f7\u0009\u0013(\u00b0{\u00c2\u0016\u009fAiz\u00c8\u0010\u00b3)\u0014-\u0099\u00e3\u00dbZ2\u00eda\u00f8\u0090S\u00af\u00f7\u00c7\u0093\u00a1\u00dd\u00b11^\u0084\u00f5C!a\u0081If\u00e8(\u00e5\u0089\u00bb%\u00c4\r7\u001fU4x\u00fa\u00ae\u00a3g\u00e3\u001fV\u00e6\u00efR\u0016\u001c]\u001d\u00e0T\u009b\u00bc\u0001r?V\u00beA\u0083\u00d3\u00f8\u00b6\u00bd!\u0093\r\u0005\u00a2\u0000\u0017\u00e6\u001b+\u00b0\u0098\u00da\u001d\u0007l,\u00d9I\u001d`\u0005+\u00e5\u00d9\u00f0\u0086\u008d\u00a3\u0009\u0005\u00d8_m\u00bfM\u0002\u0098g\u000b~6\u008b\u00c6_\u008e\u0000a\u0082u\u00ea\u001cU\u0007\u001cj\u007fz$1\u00e7\u00ea\u00f1\u00a2\u0019\u00b9*\u00e5;h\u001e\u00ca@\u00c3Z\u009d\u0014\u0019\u00a9A\u0014?i\u00c0{\u00a6\u00e4\u00b6E\u0094\u00d3\u00150\u00d0O_\u00f1\u00a5\u0086$$\u0016K^%\u0081\u00ccE\u00b2\\z\u0012M\u00ae\u00ef\u00a7\u001a\u00bb\u00a8~\u00c8\u00fe%\u00c7\u00176z;\u0083l \u00bbF\u00e1p\u00bd\u00b6\u000f`8@z\u0010\u00df2!>\u00a2".length ();
		setLevel (97);
		char segmentLength = '\u000e';
		int offset = -1;
		int xorKey = 124;
		boolean secondTable = false;
		while (true) {
			char [] chars = data.substring (++offset, offset + segmentLength).toCharArray ();
			int index = 0;
			do {
				chars [index] ^= (char) (xorKey ^ segmentKey (index));
				index++;
			} while (index < chars.length);
			strings [count++] = new String (chars).intern ();
			if ((offset += segmentLength) < dataLength) {
				segmentLength = data.charAt (offset);
				continue;
			}
			if (secondTable) {
				break;
			}
			// the second table is decoded with another key
			data = "\"\u00fd\u00d3\u00c2h\u00a5q\u00aa\u00c9B\u00df\u00d1\u00d5\u00aaE\u00e6j\u00f3\u00ae\u00fe/3\u000e\u00b0\u007f\u00f1%\u00c1\u0089\u00dd\n\u001a\u00c4\u00adx\u0015;";
			dataLength = "\"\u00fd\u00d3\u00c2h\u00a5q\u00aa\u00c9B\u00df\u00d1\u00d5\u00aaE\u00e6j\u00f3\u00ae\u00fe/3\u000e\u00b0\u007f\u00f1%\u00c1\u0089\u00dd\n\u001a\u00c4\u00adx\u0015;".length ();
			segmentLength = '\u0016';
			offset = -1;
			xorKey = 13;
			secondTable = true;
		}
		encodedStrings = strings;
		decodedStrings = new String [13];
		decodedConstant = decodeString (27572, 27999);
	}

	private static int segmentKey (int index) {
		switch (index % 7) {
		case 0:
			return 35;
		case 1:
			return 96;
		case 2:
			return 87;
		case 3:
			return 99;
		case 4:
			return 28;
		case 5:
			return 65;
		default:
			return 74;
		}
	}

	private static String decodeString (int id, int seed) {
		int index = (id ^ 0x6bbe) & 0xffff;
		if (decodedStrings [index] == null) {
			char [] chars = encodedStrings [index].toCharArray();
			int tableKey = lookupKey (chars [0] & 0xff);
			int key0 = (seed & 0xff) - tableKey;
			if (key0 < 0) {
				key0 += 256;
			}
			int key1 = ((seed & 0xffff) >>> 8) - tableKey;
			if (key1 < 0) {
				key1 += 256;
			}
			for (int ia = 0; ia < chars.length; ia++) {
				if (ia % 2 == 0) {
					chars[ia] ^= key0;
					key0 = ((key0 >>> 3 | key0 << 5) ^ chars[ia]) & 0xff;
				} else {
					chars[ia] ^= key1;
					key1 = ((key1 >>> 3 | key1 << 5) ^ chars[ia]) & 0xff;
				}
			}
			decodedStrings [index] = new String(chars).intern();
		}
		return decodedStrings [index];
	}

	private static int lookupKey (int value) {
		switch (value) {
		case 0: return 22;
		case 1: return 47;
		case 2: return 124;
		case 3: return 32;
		case 4: return 196;
		case 5: return 118;
		case 6: return 172;
		case 7: return 198;
		case 8: return 96;
		case 9: return 10;
		case 10: return 238;
		case 11: return 113;
		case 12: return 143;
		case 13: return 100;
		case 14: return 184;
		case 15: return 27;
		case 16: return 163;
		case 17: return 121;
		case 18: return 150;
		case 19: return 211;
		case 20: return 158;
		case 21: return 71;
		case 22: return 43;
		case 23: return 205;
		case 24: return 83;
		case 25: return 213;
		case 26: return 147;
		case 27: return 77;
		case 28: return 103;
		case 29: return 20;
		case 30: return 251;
		case 31: return 129;
		case 32: return 116;
		case 33: return 114;
		case 34: return 135;
		case 35: return 246;
		case 36: return 214;
		case 37: return 181;
		case 38: return 49;
		case 39: return 222;
		case 40: return 126;
		case 41: return 92;
		case 42: return 95;
		case 43: return 235;
		case 44: return 99;
		case 45: return 1;
		case 46: return 234;
		case 47: return 35;
		case 48: return 154;
		case 49: return 170;
		case 50: return 91;
		case 51: return 34;
		case 52: return 28;
		case 53: return 174;
		case 54: return 97;
		case 55: return 146;
		case 56: return 78;
		case 57: return 93;
		case 58: return 243;
		case 59: return 21;
		case 60: return 86;
		case 61: return 17;
		case 62: return 203;
		case 63: return 188;
		case 64: return 144;
		case 65: return 58;
		case 66: return 37;
		case 67: return 123;
		case 68: return 120;
		case 69: return 190;
		case 70: return 233;
		case 71: return 25;
		case 72: return 70;
		case 73: return 137;
		case 74: return 39;
		case 75: return 228;
		case 76: return 217;
		case 77: return 210;
		case 78: return 173;
		case 79: return 110;
		case 80: return 225;
		case 81: return 56;
		case 82: return 40;
		case 83: return 201;
		case 84: return 255;
		case 85: return 60;
		case 86: return 107;
		case 87: return 189;
		case 88: return 50;
		case 89: return 82;
		case 90: return 64;
		case 91: return 90;
		case 92: return 159;
		case 93: return 112;
		case 94: return 19;
		case 95: return 204;
		case 96: return 199;
		case 97: return 149;
		case 98: return 177;
		case 99: return 63;
		case 100: return 183;
		case 101: return 239;
		case 102: return 101;
		case 103: return 156;
		case 104: return 178;
		case 105: return 87;
		case 106: return 7;
		case 107: return 186;
		case 108: return 185;
		case 109: return 88;
		case 110: return 111;
		case 111: return 245;
		case 112: return 29;
		case 113: return 2;
		case 114: return 229;
		case 115: return 33;
		case 116: return 119;
		case 117: return 231;
		case 118: return 73;
		case 119: return 125;
		case 120: return 18;
		case 121: return 4;
		case 122: return 48;
		case 123: return 157;
		case 124: return 62;
		case 125: return 57;
		case 126: return 194;
		case 127: return 161;
		case 128: return 140;
		case 129: return 206;
		case 130: return 31;
		case 131: return 75;
		case 132: return 128;
		case 133: return 74;
		case 134: return 9;
		case 135: return 76;
		case 136: return 175;
		case 137: return 162;
		case 138: return 244;
		case 139: return 151;
		case 140: return 26;
		case 141: return 168;
		case 142: return 193;
		case 143: return 236;
		case 144: return 23;
		case 145: return 207;
		case 146: return 65;
		case 147: return 145;
		case 148: return 215;
		case 149: return 53;
		case 150: return 5;
		case 151: return 42;
		case 152: return 171;
		case 153: return 15;
		case 154: return 38;
		case 155: return 139;
		case 156: return 247;
		case 157: return 182;
		case 158: return 14;
		case 159: return 61;
		case 160: return 0;
		case 161: return 254;
		case 162: return 237;
		case 163: return 202;
		case 164: return 223;
		case 165: return 84;
		case 166: return 94;
		case 167: return 36;
		case 168: return 252;
		case 169: return 133;
		case 170: return 106;
		case 171: return 240;
		case 172: return 3;
		case 173: return 164;
		case 174: return 165;
		case 175: return 115;
		case 176: return 51;
		case 177: return 153;
		case 178: return 54;
		case 179: return 142;
		case 180: return 230;
		case 181: return 253;
		case 182: return 24;
		case 183: return 136;
		case 184: return 155;
		case 185: return 226;
		case 186: return 89;
		case 187: return 134;
		case 188: return 72;
		case 189: return 132;
		case 190: return 66;
		case 191: return 250;
		case 192: return 209;
		case 193: return 218;
		case 194: return 212;
		case 195: return 249;
		case 196: return 102;
		case 197: return 11;
		case 198: return 59;
		case 199: return 117;
		case 200: return 13;
		case 201: return 169;
		case 202: return 80;
		case 203: return 248;
		case 204: return 200;
		case 205: return 187;
		case 206: return 41;
		case 207: return 166;
		case 208: return 55;
		case 209: return 219;
		case 210: return 16;
		case 211: return 138;
		case 212: return 221;
		case 213: return 85;
		case 214: return 12;
		case 215: return 6;
		case 216: return 108;
		case 217: return 109;
		case 218: return 195;
		case 219: return 197;
		case 220: return 160;
		case 221: return 152;
		case 222: return 192;
		case 223: return 176;
		case 224: return 52;
		case 225: return 130;
		case 226: return 45;
		case 227: return 131;
		case 228: return 127;
		case 229: return 148;
		case 230: return 79;
		case 231: return 81;
		case 232: return 191;
		case 233: return 141;
		case 234: return 69;
		case 235: return 242;
		case 236: return 8;
		case 237: return 220;
		case 238: return 67;
		case 239: return 241;
		case 240: return 216;
		case 241: return 232;
		case 242: return 105;
		case 243: return 104;
		case 244: return 98;
		case 245: return 30;
		case 246: return 44;
		case 247: return 224;
		case 248: return 167;
		case 249: return 208;
		case 250: return 122;
		case 251: return 179;
		case 252: return 180;
		case 253: return 46;
		case 254: return 227;
		default: return 68;
		}
	}

}
