/*
 * Imports in two steps, a snapshot and then the writes. The constructor runs on the UI thread and
 * records, for each enabled kind, its source and its checked names. run may execute on a worker
 * thread; it writes each name's data to reportPath/folder/name without touching any widget. Kinds
 * run in the order diagrams, scales, templates, tunings, and progress advances one unit per file.
 * A failure stops the import, leaves any files already written, and reaches the wizard as an
 * InvocationTargetException; only a full success shows the information dialog.
 */
package app.core.main.wizard;

import app.core.common.ui.InfoDialogs;
import app.core.importing.data.result.ImportResult;
import app.ui.MainMessages;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/** Copies the chosen elements of the workbook into the report path, one file each. */
class ImportOperation implements IRunnableWithProgress {
	/**
	 * Shared with Nd1ImportPage so that its highlight checks exactly the path the import writes.
	 */
	static final String DIAGRAMS = "Diagrams";

	/** The checked elements of one enabled page, and where they go. */
	private record Kind(ImportResult source, List<String> names, String folder, String taskName) {
	}

	final ImportFromND1Wizard wizard;
	private final Path reportPath;
	private final List<Kind> kinds = new ArrayList<>();

	/* runs on the UI thread: takes what the pages hold */
	ImportOperation(ImportFromND1Wizard wizard) {
		this.wizard = wizard;
		this.reportPath = ImportFromND1Wizard.getReportPathOf(wizard);
		ImportOptionsPage options = ImportFromND1Wizard.getOptionsPageOf(wizard);
		if (options.isNd1PageEnabled())
			add(ImportFromND1Wizard.getNd1PageOf(wizard), DIAGRAMS, MainMessages.ImportFromND1Wizard_importingWorkspaceTaskName);
		if (options.isNd2PageEnabled())
			add(ImportFromND1Wizard.getNd2PageOf(wizard), "Scales", MainMessages.ImportFromND1Wizard_importingUserScalesTaskName);
		if (options.isLackPageEnabled())
			add(ImportFromND1Wizard.getLackPageOf(wizard), "Templates", MainMessages.ImportFromND1Wizard_importingUserTemplatesTaskName);
		if (options.isConflictPageEnabled())
			add(ImportFromND1Wizard.getConflictPageOf(wizard), "Tunings", MainMessages.ImportFromND1Wizard_importingUserTuningsTaskName);
	}

	private void add(ElementsImportPage page, String folder, String taskName) {
		// The checked names are copied now because widgets may not be read from run's thread.
		kinds.add(new Kind(page.source, page.getCheckedElements(), folder, taskName));
	}

	/**
	 * For example, reportPath /ws, folder Diagrams and name a give /ws/Diagrams/a.
	 */
	static Path getTarget(Path reportPath, String folder, String name) {
		return reportPath.resolve(folder).resolve(name);
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException {
		SubMonitor progress = SubMonitor.convert(monitor, MainMessages.ImportFromND1Wizard_importingResourcesTaskName,
				kinds.stream().mapToInt(kind -> kind.names().size()).sum());
		try {
			for (Kind kind : kinds) {
				progress.subTask(kind.taskName());
				// Creates the folder and any missing parents; an existing folder is left as it is.
				Files.createDirectories(reportPath.resolve(kind.folder()));
				for (String name : kind.names()) {
					// writeString replaces an existing file of that name, which is why
					// Nd1ImportPage marks those files.
					Files.writeString(getTarget(reportPath, kind.folder(), name), kind.source().read(name));
					progress.worked(1);
				}
			}
		} catch (SQLException | IOException e) {
			throw new InvocationTargetException(e);
		}
		// asyncExec posts the dialog to the UI thread without waiting, since run may not be on
		// that thread.
		Display.getDefault().asyncExec(() -> InfoDialogs.openInformation(wizard.getShell(),
				MainMessages.ImportFromND1Wizard_title, MainMessages.ImportFromND1Wizard_importSucceededMessage));
	}
}
