package app.core.main.wizard;

import app.core.common.ChangeListener;
import app.core.common.ColorConstants;
import app.core.common.ErrorReporter;
import app.core.common.ui.Dialogs;
import app.core.common.ui.InfoDialogs;
import app.core.importing.data.result.ImportResult;
import app.ui.Activator;
import app.ui.MainMessages;
import app.core.nd1.data.library.Nd1Library;
import app.core.nd2.data.library.Nd2Library;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This is the {@link Wizard} to import elements from an ND1 workbook.
 */
public class ImportFromND1Wizard extends Wizard {
	/**
	 * This is the input file from which elements are imported.
	 */
	private Path inputPath;
	/**
	 * This is the report path.
	 */
	private Path reportPath;
	/**
	 * This is the {@link ImportResult} opened from {@link #inputPath}.
	 */
	private ImportResult libraryResult = null;
	private Nd1Library nd1Library = null;
	private Nd2Library nd2Library = null;
	/**
	 * This is the color used for highlighting.
	 */
	public static final RGB highlightColor;
	private ImportOptionsPage optionsPage;
	private Nd1ImportPage nd1Page;
	private Nd2ImportPage nd2Page;
	private LackImportPage lackPage;
	private ConflictImportPage conflictPage;
	private ChangeListener nd1Listener = new Nd1Listener(this);
	private ChangeListener nd2Listener = new Nd2Listener(this);
	private ChangeListener nd1PageListener = new Nd1PageListener(this);
	private ChangeListener nd2PageListener = new Nd2PageListener(this);
	private ChangeListener conflictListener = new ConflictListener(this);
	/* encoded string table, decoded lazily by decrypt(int, int) */
	private static final String[] encryptedStrings;
	private static final String[] decryptedStrings;

	static {
		/* split the encoded data into its parts and unmask each part */
		String[] strings = new String[18];
		int count = 0;
		String data = "\u0080k\u00daN\u00fa\u00c7\u00df\u0008=7\u00ff\u00ac\u00d7\u0083\u00a8\u00b6\u00cd\u0084\u00e2\u00e3\ry\u00dfRy\u0013\u009c\u0007\u0000c}\u00d3\u00f3\u0017\u00a6\u0015Zs\u0001\u0010Y\u00e8\u00f0Ga\u00ccl?\u00ca\u00b5\u00ea_\u0084\u009cI3\u00d9\u00adD1\u00a2F^\u0085\u00c6\u00b8C\u00cc\u00f6=\u00cc\u00e6g\u001c\u00e4#\u0018\u0006\u0011\u00f9V:mM\u0012\u00dc+\u00f5.\u0017\u0008S\u0081\u00d1\u00f1\u00a4h)\u00ac\u00b2gx\u001d\u0012N\u00c6\u00ab\u00caL-\u008c\u0002\u009c\u00e9\u0017\u009d~W\u0086\u001d5/\u00f7\u0097\u0082\u00c6\u0083<\u0002\u00c1{\u00ab\u001b{\u0011\u00eb@o1\u0099#\u0094x!\u00bc\u00c8\u00aeH\u0095\u00a3\u00e8\u001e\u0015\u00e0^$3\u00c0E\u00ff7\u00a9\u0009\u001a\u00a9\u00e1\u00ad\u0084ah\u00f0\u0081\u0097FXl\u008f1\u00b5\u00d1\u000b~x\u000f\u008eE\u00f8\u00c2X\u0008\u00b6\u0089\u00a0n\u0086f\u0006B\u0019h\u0011\u0018 \u00bc/F\u00c3\u00f5\u00e2u\u00c4&\u00a7\u000f\u00feG\u001cl\u00dc\u0009\u00f93\u0006\u0012\u00c5\u00e5\u00b2\u0003#\u0009\nj\u00e8\u0080\u00ac\u0090.\u00d3[,\u00d6$Mv\u0087 \u00dc\u0006\u001f\u00a2\u00f1mJ\u00a8\u00ee\u0018t\u0087.k'\u00cf\u00c9\u00988I)\u001b\u00aa\u0083_KcF\u00bbP\u00de\u00efJb\u00f8\u0086<q\u0089\u00ae\u00c1\u0013\u000e:\u008bog\u00bf*/\u0017\u00be\u0091\u00867\u00ae\u009bP<Q3\\T\u00cf\u00ec\u0095\u0010\u0016g\u009f\u00e7{e\u00c0\u001cO\u00f26x1\u009eI)\u00d1\u0013\u008ah\u00f7\u001d\u00e3\u00f92\u0019\u0011\u00d8\u008b\u00ac\u0096\u001d\u0083\u00ebz*V\u00fd\u000e\u00185\u0093}]'\u0009|\u0099[\u00cb\u00b7\u00e5|\u00c1D\u00a0I+\u00969\u00bf\u00f0Yf\u0088\u00a4N\u00b0c\u00b1\u00c6\u00e3H\u00cf\u00ab`\u0083\u00f0\u00c8\u0009\u0003\u00ea\\\u00a3q\u00c3\u00b6\u00ab:\u00eaWJj\u00ed$J|\u0083\u00ac\u00d1\u009b\u00ba\u0083\u0091Ff\u009ecG0\u00c4/\u0019d\u00a9\r\u00ee\u0006\u00a5v\u00e7\u0082\u00cc\u00a4\u00c64\u0009\u00b5\u00fa\u00d9\u00fc/\u00fe\u0095\u0015\u0091\u0003<\u00e0w\u00da\u00d8\u000fID)\u0091\u001b\u00d7\u00e2\u0018\u0082\u00a4t\u0092\u00f3\u00d8t\u00bd\u009e\u00b7\u0095\u0006\u0003\u0094\u00c2y\u0083\u0088\u0008\u00bcT\u00b3e\u0093\u00d4\u00a7\u00beF\u001bd`\u0008n\u0013\u00f4\u0016\u009beo\u001f^\u000f\u00f2\u00b0\u001e\u00bc\u0099\u00fd;\u009c\u009b\u00ab\u008b1R\u00c14]!\u0084\u00ac2\r\u00feu'un\u00cca\u00b7\u0005\u000eFNt\u00d7\u009d(\u00954>s\u00a4t\u0094\u00de[\u00bb\u0018'H\u00b24\u0018O\u0019\u001c`\u00d3>\u00bb\u00c7J\u00ae\u00e4h\u0099\u00f0\u001d\u00b92\u00b3$d\u00bd\u00f8\u00b2\u00b8[\u00be\u00efwa\ne\u00b6IZx9s\u0013\u00bd\u0086\u00c5\u0096\u0083A \u00d1\u008d\u00be\u00d3\u00c5C\u00ccm>\u00a0n\u0090m\u0089O\u0093\u00c4\u0013\u00998\u001d5,F\u008f\u00f3yQ\u00f8\u00b2\u00b6\u00b3\u001e@\u00e5\u008c\u00de\u0083\u00e2\u0004Y'&M@\u0009\u0093\u00d3\u00d3\\z\u00b6P\u000c\u00c5W\u0009`\u0016\u00afMs\u0090";
		int dataLength = data.length();
		char partLength = 'I';
		int key = 93;
		boolean lastData = false;
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = data.substring(offset, offset + partLength)
					.toCharArray();
			int position = 0;
			do {
				int mask;
				switch (position % 7) {
				case 0:
					mask = 34;
					break;
				case 1:
					mask = 73;
					break;
				case 2:
					mask = 38;
					break;
				case 3:
					mask = 18;
					break;
				case 4:
					mask = 44;
					break;
				case 5:
					mask = 123;
					break;
				default:
					mask = 117;
					break;
				}
				chars[position] = (char) (chars[position] ^ (key ^ mask));
				position++;
			} while (position < chars.length);
			strings[count++] = new String(chars).intern();
			offset += partLength;
			if (offset < dataLength) {
				partLength = data.charAt(offset);
				continue;
			}
			if (lastData)
				break;
			data = "\u0083\u008c\u00d4\u00aar\u00c8v\u00e9C\u00a4\u009f\u0009\u000c\u00e0\u0004\r\u008f$} )\u00d6\u008cp\u00c3\u0086\u00f7\u00b8>\u00ce\u0011\u00ebb\u008c\u00e6\u00ab\u00dfgC\u0091<|\u00ae\u00ce\u00f6u\u00fb\u00d6\u00e5]\u0093\u00b6\u0001^\u00d1\u00b8+\u00c5O\u00b4\u0094\u00c5\u009bv\u00fd\u00c1:\u00b4\u00ff\u000e\u00a7\u00a8\u00bb\u00f9\u00ac']\u0094\u00b6f\u00a0\u0015C\u0085yQ\u00ac\u00ab\u00ed66=8\u00f1QcGW\u0090\u00c6\u00e1^cfc\"\u00bd\u00b7\u000c\u00ac\u00f2(\u008c/\u0093";
			dataLength = data.length();
			partLength = 'K';
			key = 1;
			offset = -1;
			lastData = true;
		}
		encryptedStrings = strings;
		decryptedStrings = new String[18];
		highlightColor = ColorConstants.HIGHLIGHT;
	}

	/**
	 * Creates an {@code ImportFromND1Wizard}.
	 * 
	 * @param inputPath
	 *            should be the {@link #inputPath}, i.e. the input ND1 workbook
	 *            from which the elements shall be imported
	 * @param reportPath
	 *            should be the {@link #reportPath}
	 */
	public ImportFromND1Wizard(Path inputPath, Path reportPath) {
		this.inputPath = inputPath;
		this.reportPath = reportPath;
		setWindowTitle(MainMessages.ImportFromND1Wizard_title);
		setNeedsProgressMonitor(true);
		setForcePreviousAndNextButtons(true);
	}

	@Override
	public void addPages() {
		/* check input */
		boolean isND1;
		try {
			isND1 = new FileChecker(null).isNd1Workbook(inputPath);
		} catch (IOException e) {
			new ErrorReporter(Activator.class).logError(MessageFormat.format(
					decrypt(20287, -13923), inputPath.toString()), e);
			isND1 = false;
		}
		try {
			libraryResult = ImportResult.open(inputPath);
			if (libraryResult.hasWarning())
				new ErrorReporter(Activator.class).logStatus(new Status(
						IStatus.WARNING, Activator.getPluginId(),
						MessageFormat.format(
								decrypt(20281, 18529),
								libraryResult.getWarningDetail().toString(),
								libraryResult.getPath().toString())));
		} catch (Exception e) {
			new ErrorReporter(Activator.class).logError(
					MessageFormat.format(decrypt(20277, -16276),
							libraryResult == null ? inputPath.toString()
									: libraryResult.getPath().toString()), e);
		}
		try {
			nd1Library = Nd1Library.open(inputPath);
			if (nd1Library.hasWarning())
				new ErrorReporter(Activator.class).logStatus(new Status(
						IStatus.WARNING, Activator.getPluginId(),
						MessageFormat.format(
								decrypt(20273, -7955),
								nd1Library.getWarningDetail().toString(),
								nd1Library.getPath().toString())));
		} catch (Exception e) {
			new ErrorReporter(Activator.class).logError(
					MessageFormat.format(decrypt(20261, 7518),
							nd1Library == null ? inputPath.toString() : nd1Library
									.getPath().toString()), e);
		}
		try {
			nd2Library = Nd2Library.open(inputPath);
			if (nd2Library.hasWarning())
				new ErrorReporter(Activator.class).logStatus(new Status(
						IStatus.WARNING, Activator.getPluginId(),
						MessageFormat.format(
								decrypt(20285, 25113),
								nd2Library.getWarningDetail().toString(),
								nd2Library.getPath().toString())));
		} catch (Exception e) {
			new ErrorReporter(Activator.class).logError(
					MessageFormat.format(decrypt(20274, 25663),
							nd2Library == null ? inputPath.toString()
									: nd2Library.getPath().toString()), e);
		}

		/* options page */
		optionsPage = new ImportOptionsPage();
		optionsPage.setWizard(this);
		if (isND1) {
			nd1Page = new Nd1ImportPage(inputPath, reportPath);
			nd1Page.setWizard(this);
			optionsPage.setNd1PageAvailability(PageAvailability.YES);
		} else
			optionsPage.setNd1PageAvailability(PageAvailability.NO_LACK_OF_ELEMENTS_TO_IMPORT);
		if (libraryResult != null) {
			Collection<?> elements = libraryResult.getElementsToImport();
			if (elements.isEmpty())
				optionsPage
						.setNd2PageAvailability(PageAvailability.NO_LACK_OF_ELEMENTS_TO_IMPORT);
			else {
				nd2Page = new Nd2ImportPage(libraryResult);
				nd2Page.setWizard(this);
				optionsPage.setNd2PageAvailability(PageAvailability.YES);
			}
		} else
			optionsPage.setNd2PageAvailability(PageAvailability.NO_LIBRARY_NOT_AVAILABE);
		if (nd1Library != null) {
			Collection<?> elements = nd1Library
					.getElementsToImport();
			if (elements.isEmpty())
				optionsPage
						.setLackPageAvailability(PageAvailability.NO_LACK_OF_ELEMENTS_TO_IMPORT);
			else {
				lackPage = new LackImportPage(nd1Library);
				lackPage.setWizard(this);
				optionsPage.setLackPageAvailability(PageAvailability.YES);
			}
		} else
			optionsPage.setLackPageAvailability(PageAvailability.NO_LIBRARY_NOT_AVAILABE);
		if (nd2Library != null) {
			Collection<?> elements = nd2Library.getElementsToImport();
			if (elements.isEmpty())
				optionsPage
						.setConflictPageAvailability(PageAvailability.NO_LACK_OF_ELEMENTS_TO_IMPORT);
			else {
				conflictPage = new ConflictImportPage(nd2Library);
				conflictPage.setWizard(this);
				optionsPage.setConflictPageAvailability(PageAvailability.YES);
			}
		} else
			optionsPage.setConflictPageAvailability(PageAvailability.NO_LIBRARY_NOT_AVAILABE);
	}

	@Override
	public boolean canFinish() {
		if (!optionsPage.isPageComplete())
			return false;
		/* else check the import completeness of import pages */
		boolean result = true;
		if (optionsPage.isNd1PageEnabled())
			result &= nd1Page.isPageComplete();
		if (optionsPage.isNd2PageEnabled())
			result &= nd2Page.isPageComplete();
		if (optionsPage.isLackPageEnabled())
			result &= lackPage.isPageComplete();
		if (optionsPage.isConflictPageEnabled())
			result &= conflictPage.isPageComplete();
		return result;
	}

	@Override
	public void createPageControls(Composite composite) {
		Stream.of(optionsPage, nd1Page, nd2Page, lackPage, conflictPage)
				.filter(Objects::nonNull).forEach(page -> {
					page.createControl(composite);
					page.getControl().setVisible(false);
				});
	}

	@Override
	public void dispose() {
		Stream.of(optionsPage, nd1Page, nd2Page, lackPage, conflictPage)
				.filter(Objects::nonNull).forEach(page -> page.dispose());
		if (libraryResult != null)
			try {
				libraryResult.close();
			} catch (SQLException ex) {
				new ErrorReporter(Activator.class).logError(
						MessageFormat.format(decrypt(20260, -17595), libraryResult
								.getPath().toString()), ex);
			}
		if (nd1Library != null)
			try {
				nd1Library.close();
			} catch (SQLException ex) {
				new ErrorReporter(Activator.class).logError(MessageFormat.format(
						decrypt(20284, 23241), nd1Library.getPath().toString()), ex);
			}
		if (nd2Library != null)
			try {
				nd2Library.close();
			} catch (SQLException ex) {
				new ErrorReporter(Activator.class).logError(MessageFormat.format(
						decrypt(20284, 23241), nd2Library.getPath().toString()), ex);
			}
		super.dispose();
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		if (decrypt(20276, 2176).equals(page.getName())) {
			if (optionsPage.isNd1PageEnabled())
				return nd1Page;
			else if (optionsPage.isNd2PageEnabled())
				return nd2Page;
			else if (optionsPage.isLackPageEnabled())
				return lackPage;
			else if (optionsPage.isConflictPageEnabled())
				return conflictPage;
		}
		if (decrypt(20286, 21645).equals(page.getName())) {
			if (optionsPage.isNd2PageEnabled())
				return nd2Page;
			else if (optionsPage.isLackPageEnabled())
				return lackPage;
			else if (optionsPage.isConflictPageEnabled())
				return conflictPage;
		}
		if (decrypt(20279, 16943).equals(page.getName())) {
			if (optionsPage.isLackPageEnabled())
				return lackPage;
			else if (optionsPage.isConflictPageEnabled())
				return conflictPage;
		}
		if (decrypt(20283, 19262).equals(page.getName())) {
			if (optionsPage.isConflictPageEnabled())
				return conflictPage;
		}
		/* else there is no next page */
		return null;
	}

	@Override
	public IWizardPage getPage(String name) {
		return Stream.of(optionsPage, nd1Page, nd2Page,
				lackPage, conflictPage).filter(Objects::nonNull).filter(
				page -> page.getName().equals(name)).findFirst().orElse(null);
	}

	@Override
	public int getPageCount() {
		int result = 1;
		if (optionsPage.isNd1PageEnabled())
			result++;
		if (optionsPage.isNd2PageEnabled())
			result++;
		if (optionsPage.isLackPageEnabled())
			result++;
		if (optionsPage.isConflictPageEnabled())
			result++;
		return result;
	}

	@Override
	public IWizardPage[] getPages() {
		List<IWizardPage> pages = new ArrayList<IWizardPage>();
		pages.add(optionsPage);
		if (optionsPage.isNd1PageEnabled())
			pages.add(nd1Page);
		if (optionsPage.isNd2PageEnabled())
			pages.add(nd2Page);
		if (optionsPage.isLackPageEnabled())
			pages.add(lackPage);
		if (optionsPage.isConflictPageEnabled())
			pages.add(conflictPage);
		return pages.toArray(new IWizardPage[pages.size()]);
	}

	@Override
	public IWizardPage getPreviousPage(IWizardPage page) {
		if (decrypt(20272, 9433).equals(page.getName()))
			return null;
		if (decrypt(20278, 15136).equals(page.getName()))
			return optionsPage;
		if (decrypt(20280, -14067).equals(page.getName())) {
			if (optionsPage.isNd1PageEnabled())
				return nd1Page;
			else
				return optionsPage;
		}
		if (decrypt(20275, -28421).equals(page.getName())) {
			if (optionsPage.isNd2PageEnabled())
				return nd2Page;
			else if (optionsPage.isNd1PageEnabled())
				return nd1Page;
			else
				return optionsPage;
		}
		if (decrypt(20282, -20599).equals(page.getName())) {
			if (optionsPage.isLackPageEnabled())
				return lackPage;
			else if (optionsPage.isNd2PageEnabled())
				return nd2Page;
			else if (optionsPage.isNd1PageEnabled())
				return nd1Page;
			else
				return optionsPage;
		}
		/* else there is no previous page */
		return null;
	}

	@Override
	public IWizardPage getStartingPage() {
		return optionsPage;
	}

	@Override
	public boolean performFinish() {
		try {
			getContainer().run(true, false, new ImportOperation(this));
		} catch (InvocationTargetException e) {
			new ErrorReporter(Activator.class).logError(
					MainMessages.ImportFromND1Wizard_importErrorMessage, e);
			Dialogs.showError(MainMessages.ImportFromND1Wizard_importErrorMessage);
		} catch (InterruptedException e) {
			new ErrorReporter(Activator.class)
					.logMessages(new String[] { MainMessages.ImportFromND1Wizard_importCanceledMessage });
			Display.getDefault()
					.asyncExec(
							() -> {
								if (!PlatformUI.getWorkbench().isClosing())
									InfoDialogs
											.openInformation(
													getShell(),
													MainMessages.ImportFromND1Wizard_title,
													MainMessages.ImportFromND1Wizard_importCanceledMessage);
							});
		}
		return true;
	}

	/* accessors for the helper classes */
	static Nd1ImportPage getNd1PageOf(ImportFromND1Wizard wizard) {
		return wizard.nd1Page;
	}

	static Nd2ImportPage getNd2PageOf(ImportFromND1Wizard wizard) {
		return wizard.nd2Page;
	}

	static LackImportPage getLackPageOf(ImportFromND1Wizard wizard) {
		return wizard.lackPage;
	}

	static ConflictImportPage getConflictPageOf(ImportFromND1Wizard wizard) {
		return wizard.conflictPage;
	}

	static ImportOptionsPage getOptionsPageOf(ImportFromND1Wizard wizard) {
		return wizard.optionsPage;
	}

	static ChangeListener getNd1ListenerOf(ImportFromND1Wizard wizard) {
		return wizard.nd1Listener;
	}

	static ChangeListener getNd2ListenerOf(ImportFromND1Wizard wizard) {
		return wizard.nd2Listener;
	}

	static ChangeListener getNd1PageListenerOf(ImportFromND1Wizard wizard) {
		return wizard.nd1PageListener;
	}

	static ChangeListener getNd2PageListenerOf(ImportFromND1Wizard wizard) {
		return wizard.nd2PageListener;
	}

	static ChangeListener getConflictListenerOf(ImportFromND1Wizard wizard) {
		return wizard.conflictListener;
	}

	static Path getReportPathOf(ImportFromND1Wizard wizard) {
		return wizard.reportPath;
	}

	/**
	 * Decodes the entry of the string table selected by {@code id} with the
	 * given key and caches the result.
	 */
	private static String decrypt(int id, int key) {
		int index = (id ^ 0x4f35) & 0xffff;
		if (decryptedStrings[index] == null) {
			char[] chars = encryptedStrings[index].toCharArray();
			int seed;
			switch (chars[0] & 0xff) {
			case 0: seed = 181; break;
			case 1: seed = 175; break;
			case 2: seed = 25; break;
			case 3: seed = 167; break;
			case 4: seed = 211; break;
			case 5: seed = 60; break;
			case 6: seed = 243; break;
			case 7: seed = 74; break;
			case 8: seed = 180; break;
			case 9: seed = 75; break;
			case 10: seed = 172; break;
			case 11: seed = 139; break;
			case 12: seed = 232; break;
			case 13: seed = 207; break;
			case 14: seed = 39; break;
			case 15: seed = 64; break;
			case 16: seed = 184; break;
			case 17: seed = 72; break;
			case 18: seed = 133; break;
			case 19: seed = 127; break;
			case 20: seed = 73; break;
			case 21: seed = 196; break;
			case 22: seed = 148; break;
			case 23: seed = 140; break;
			case 24: seed = 224; break;
			case 25: seed = 142; break;
			case 26: seed = 38; break;
			case 27: seed = 59; break;
			case 28: seed = 189; break;
			case 29: seed = 225; break;
			case 30: seed = 132; break;
			case 31: seed = 199; break;
			case 32: seed = 21; break;
			case 33: seed = 216; break;
			case 34: seed = 235; break;
			case 35: seed = 153; break;
			case 36: seed = 202; break;
			case 37: seed = 200; break;
			case 38: seed = 115; break;
			case 39: seed = 41; break;
			case 40: seed = 118; break;
			case 41: seed = 54; break;
			case 42: seed = 98; break;
			case 43: seed = 109; break;
			case 44: seed = 245; break;
			case 45: seed = 78; break;
			case 46: seed = 212; break;
			case 47: seed = 252; break;
			case 48: seed = 40; break;
			case 49: seed = 88; break;
			case 50: seed = 201; break;
			case 51: seed = 20; break;
			case 52: seed = 204; break;
			case 53: seed = 83; break;
			case 54: seed = 57; break;
			case 55: seed = 13; break;
			case 56: seed = 112; break;
			case 57: seed = 22; break;
			case 58: seed = 37; break;
			case 59: seed = 222; break;
			case 60: seed = 163; break;
			case 61: seed = 186; break;
			case 62: seed = 71; break;
			case 63: seed = 19; break;
			case 64: seed = 121; break;
			case 65: seed = 173; break;
			case 66: seed = 190; break;
			case 67: seed = 100; break;
			case 68: seed = 145; break;
			case 69: seed = 105; break;
			case 70: seed = 198; break;
			case 71: seed = 0; break;
			case 72: seed = 66; break;
			case 73: seed = 239; break;
			case 74: seed = 111; break;
			case 75: seed = 53; break;
			case 76: seed = 49; break;
			case 77: seed = 151; break;
			case 78: seed = 164; break;
			case 79: seed = 15; break;
			case 80: seed = 116; break;
			case 81: seed = 3; break;
			case 82: seed = 166; break;
			case 83: seed = 143; break;
			case 84: seed = 108; break;
			case 85: seed = 170; break;
			case 86: seed = 4; break;
			case 87: seed = 230; break;
			case 88: seed = 135; break;
			case 89: seed = 129; break;
			case 90: seed = 238; break;
			case 91: seed = 95; break;
			case 92: seed = 206; break;
			case 93: seed = 29; break;
			case 94: seed = 213; break;
			case 95: seed = 2; break;
			case 96: seed = 102; break;
			case 97: seed = 158; break;
			case 98: seed = 137; break;
			case 99: seed = 42; break;
			case 100: seed = 33; break;
			case 101: seed = 244; break;
			case 102: seed = 152; break;
			case 103: seed = 231; break;
			case 104: seed = 246; break;
			case 105: seed = 16; break;
			case 106: seed = 23; break;
			case 107: seed = 187; break;
			case 108: seed = 31; break;
			case 109: seed = 11; break;
			case 110: seed = 253; break;
			case 111: seed = 236; break;
			case 112: seed = 30; break;
			case 113: seed = 228; break;
			case 114: seed = 161; break;
			case 115: seed = 96; break;
			case 116: seed = 178; break;
			case 117: seed = 28; break;
			case 118: seed = 5; break;
			case 119: seed = 81; break;
			case 120: seed = 92; break;
			case 121: seed = 150; break;
			case 122: seed = 113; break;
			case 123: seed = 147; break;
			case 124: seed = 240; break;
			case 125: seed = 91; break;
			case 126: seed = 8; break;
			case 127: seed = 179; break;
			case 128: seed = 130; break;
			case 129: seed = 219; break;
			case 130: seed = 221; break;
			case 131: seed = 50; break;
			case 132: seed = 134; break;
			case 133: seed = 191; break;
			case 134: seed = 157; break;
			case 135: seed = 195; break;
			case 136: seed = 82; break;
			case 137: seed = 7; break;
			case 138: seed = 79; break;
			case 139: seed = 241; break;
			case 140: seed = 52; break;
			case 141: seed = 24; break;
			case 142: seed = 36; break;
			case 143: seed = 215; break;
			case 144: seed = 138; break;
			case 145: seed = 249; break;
			case 146: seed = 128; break;
			case 147: seed = 194; break;
			case 148: seed = 233; break;
			case 149: seed = 86; break;
			case 150: seed = 69; break;
			case 151: seed = 251; break;
			case 152: seed = 119; break;
			case 153: seed = 10; break;
			case 154: seed = 117; break;
			case 155: seed = 174; break;
			case 156: seed = 192; break;
			case 157: seed = 154; break;
			case 158: seed = 247; break;
			case 159: seed = 80; break;
			case 160: seed = 120; break;
			case 161: seed = 160; break;
			case 162: seed = 149; break;
			case 163: seed = 17; break;
			case 164: seed = 159; break;
			case 165: seed = 94; break;
			case 166: seed = 229; break;
			case 167: seed = 124; break;
			case 168: seed = 45; break;
			case 169: seed = 63; break;
			case 170: seed = 122; break;
			case 171: seed = 56; break;
			case 172: seed = 51; break;
			case 173: seed = 227; break;
			case 174: seed = 87; break;
			case 175: seed = 101; break;
			case 176: seed = 165; break;
			case 177: seed = 162; break;
			case 178: seed = 209; break;
			case 179: seed = 203; break;
			case 180: seed = 18; break;
			case 181: seed = 48; break;
			case 182: seed = 248; break;
			case 183: seed = 103; break;
			case 184: seed = 93; break;
			case 185: seed = 197; break;
			case 186: seed = 185; break;
			case 187: seed = 250; break;
			case 188: seed = 220; break;
			case 189: seed = 156; break;
			case 190: seed = 188; break;
			case 191: seed = 144; break;
			case 192: seed = 43; break;
			case 193: seed = 146; break;
			case 194: seed = 168; break;
			case 195: seed = 205; break;
			case 196: seed = 58; break;
			case 197: seed = 47; break;
			case 198: seed = 126; break;
			case 199: seed = 55; break;
			case 200: seed = 6; break;
			case 201: seed = 68; break;
			case 202: seed = 208; break;
			case 203: seed = 114; break;
			case 204: seed = 125; break;
			case 205: seed = 46; break;
			case 206: seed = 85; break;
			case 207: seed = 62; break;
			case 208: seed = 44; break;
			case 209: seed = 89; break;
			case 210: seed = 141; break;
			case 211: seed = 32; break;
			case 212: seed = 237; break;
			case 213: seed = 9; break;
			case 214: seed = 107; break;
			case 215: seed = 26; break;
			case 216: seed = 131; break;
			case 217: seed = 84; break;
			case 218: seed = 34; break;
			case 219: seed = 106; break;
			case 220: seed = 226; break;
			case 221: seed = 210; break;
			case 222: seed = 254; break;
			case 223: seed = 218; break;
			case 224: seed = 1; break;
			case 225: seed = 27; break;
			case 226: seed = 65; break;
			case 227: seed = 234; break;
			case 228: seed = 104; break;
			case 229: seed = 217; break;
			case 230: seed = 67; break;
			case 231: seed = 182; break;
			case 232: seed = 242; break;
			case 233: seed = 110; break;
			case 234: seed = 155; break;
			case 235: seed = 99; break;
			case 236: seed = 97; break;
			case 237: seed = 35; break;
			case 238: seed = 193; break;
			case 239: seed = 255; break;
			case 240: seed = 177; break;
			case 241: seed = 169; break;
			case 242: seed = 223; break;
			case 243: seed = 77; break;
			case 244: seed = 12; break;
			case 245: seed = 136; break;
			case 246: seed = 70; break;
			case 247: seed = 214; break;
			case 248: seed = 171; break;
			case 249: seed = 61; break;
			case 250: seed = 90; break;
			case 251: seed = 76; break;
			case 252: seed = 123; break;
			case 253: seed = 14; break;
			case 254: seed = 183; break;
			default: seed = 176; break;
			}
			int evenKey = (key & 0xff) - seed;
			if (evenKey < 0)
				evenKey += 256;
			int oddKey = ((key & 0xffff) >>> 8) - seed;
			if (oddKey < 0)
				oddKey += 256;
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}
			decryptedStrings[index] = new String(chars).intern();
		}
		return decryptedStrings[index];
	}
}
