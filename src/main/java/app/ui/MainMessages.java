/*
 * Holds the UI's message texts as public static String fields that Eclipse NLS fills when the
 * class loads. The static initializer decodes a suffix, appends it to this class's package name to
 * form the bundle name, stores that in BUNDLE_NAME and hands it with this class to
 * NLS.initializeMessages. NLS then reads the properties bundle and assigns each field the value
 * whose key equals the field name, so the fields are filled before any other code can read them.
 * No instance is ever created.
 */
package app.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to use its static initializeMessages; the class adds no instance behavior.
 */
public class MainMessages extends NLS {
    /**
     * Assigned exactly once, inside the argument of the initializeMessages call, so it holds the
     * full bundle name before NLS uses it.
     */
    private static final String BUNDLE_NAME;

    /**
     * Each field name is the exact property key NLS looks up, case included; renaming a field
     * without renaming its key in the properties files leaves the field with NLS's missing-message
     * text instead of the translation.
     */
    public static String Application_cannotLockWorkspaceMessage;
    public static String Application_workspaceLocationNotSpecified;
    public static String Application_failedToLockWorkspace;
    public static String Application_failedToCreateDataFolder;
    public static String Application_internalErrorTitle;
    public static String Application_wrongConfiguration;
    /**
     * Fields must stay public, static and non-final, since NLS assigns them by reflection during
     * class initialization; declaring one final would stop it from being filled.
     */
    public static String ApplicationActionBarAdvisor_menuEdit;
    public static String ApplicationActionBarAdvisor_menuFile;
    public static String ApplicationActionBarAdvisor_menuFormat;
    public static String ApplicationActionBarAdvisor_menuHelp;
    public static String ApplicationActionBarAdvisor_menuView;
    public static String ApplicationActionBarAdvisor_menuWindow;
    public static String ApplicationWorkbenchWindowAdvisor_openingPerspective;
    public static String ApplicationWorkbenchWindowAdvisor_readingNewsJobName;
    public static String BuyReminderControlContribution_buyNow;
    public static String BuyReminderControlContribution_buyNowTooltip;
    public static String BuyReminderControlContribution_trialVersion;
    public static String BuyReminderControlContribution_trialVersionTooltip;
    public static String DelayedEventsProcessor_dialogOpenErrorMessage;
    public static String DelayedEventsProcessor_openingFilesJobName;
    public static String ImportFileDialog2_buttonAddDataFolder;
    public static String ImportFileDialog2_buttonNewFolder;
    public static String ImportFileDialog2_message;
    public static String ImportFileDialog2_shellTitle;
    public static String ImportFileDialog2_title;
    public static String ImportFileDialog2_validationMessageNoSelection;
    public static String ImportFileDialog2_validationMessageNotExistingSelected;
    public static String ImportFromND1Handler_workspaceNotAvailableMessage;
    public static String ImportFromND1Wizard_importCanceledMessage;
    public static String ImportFromND1Wizard_importErrorMessage;
    public static String ImportFromND1Wizard_importingPreferencesTaskName;
    public static String ImportFromND1Wizard_importingResourcesTaskName;
    public static String ImportFromND1Wizard_importingUserScalesTaskName;
    public static String ImportFromND1Wizard_importingUserTemplatesTaskName;
    public static String ImportFromND1Wizard_importingUserTuningsTaskName;
    public static String ImportFromND1Wizard_importingWorkspaceTaskName;
    public static String ImportFromND1Wizard_importSucceededMessage;
    public static String ImportFromND1Wizard_title;
    public static String ImportHelper_dialogImportErrorMessage;
    public static String ImportHelper_importingFilesJobName;
    public static String ImportND1DiagramsWizardPage_browseButtonText;
    public static String ImportND1DiagramsWizardPage_description;
    public static String ImportND1DiagramsWizardPage_directoryDialogMessage;
    public static String ImportND1DiagramsWizardPage_directoryDialogText;
    public static String ImportND1DiagramsWizardPage_emptySelectionErrorMessage;
    public static String ImportND1DiagramsWizardPage_folderIsNotWritableErrorMessage;
    public static String ImportND1DiagramsWizardPage_folderLabelText;
    public static String ImportND1DiagramsWizardPage_pathDoesNotExistErrorMessage;
    public static String ImportND1DiagramsWizardPage_pathIsEmptyErrorMessage;
    public static String ImportND1DiagramsWizardPage_pathIsNotFolderErrorMessage;
    public static String ImportND1DiagramsWizardPage_selectionConflictsErrorMessage;
    public static String ImportND1DiagramsWizardPage_title;
    public static String ImportND1DiagramsWizardPage_overwriteButtonText;
    public static String ImportND1ResourcesWizardPage_dbNotAvailableMessage;
    public static String ImportND1ResourcesWizardPage_description;
    public static String ImportND1ResourcesWizardPage_importDiagramsButtonText;
    public static String ImportND1ResourcesWizardPage_importPreferencesButtonText;
    public static String ImportND1ResourcesWizardPage_importPreferencesLabelText;
    public static String ImportND1ResourcesWizardPage_importScalesButtonText;
    public static String ImportND1ResourcesWizardPage_importTemplatesButtonText;
    public static String ImportND1ResourcesWizardPage_importTuningsButtonText;
    public static String ImportND1ResourcesWizardPage_noUserDiagramsAvailableMessage;
    public static String ImportND1ResourcesWizardPage_noUserScalesAvailableMessage;
    public static String ImportND1ResourcesWizardPage_noUserTemplatesAvailableMessage;
    public static String ImportND1ResourcesWizardPage_noUserTuningsAvailableMessage;
    public static String ImportND1ResourcesWizardPage_selectResourcesErrorMessage;
    public static String ImportND1ResourcesWizardPage_title;
    public static String ImportND1UserScalesWizardPage_description;
    public static String ImportND1UserScalesWizardPage_emptySelectionErrorMessage;
    public static String ImportND1UserScalesWizardPage_selectionConflictsErrorMessage;
    public static String ImportND1UserScalesWizardPage_title;
    public static String ImportND1UserTemplatesWizardPage_description;
    public static String ImportND1UserTemplatesWizardPage_emptySelectionErrorMessage;
    public static String ImportND1UserTemplatesWizardPage_selectionConflictsErrorMessage;
    public static String ImportND1UserTemplatesWizardPage_title;
    public static String ImportND1UserTuningsWizardPage_description;
    public static String ImportND1UserTuningsWizardPage_emptySelectionErrorMessage;
    public static String ImportND1UserTuningsWizardPage_selectionConflictsErrorMessage;
    public static String ImportND1UserTuningsWizardPage_title;
    public static String ImportZipOrFbdHandler_fileDialogTitle;
    public static String OpenDiagramFilesOperation_openingFilesTaskName;
    public static String OpenFilesMessageDialog_dialogOpenButtonImport;
    public static String OpenFilesMessageDialog_dialogOpenButtonOpen;
    public static String OpenFilesMessageDialog_dialogOpenButtonTrack;
    public static String OpenFilesMessageDialog_dialogOpenCheckBoxRememberMyDecision;
    public static String OpenFilesMessageDialog_dialogOpenMultipleFilesMessage;
    public static String OpenFilesMessageDialog_dialogOpenMultipleFilesTitle;
    public static String OpenFilesMessageDialog_dialogOpenSingleFilesMessage;
    public static String PickDataFolderDialog_browseButtonText;
    public static String PickDataFolderDialog_dialogMessage;
    public static String PickDataFolderDialog_dialogText;
    public static String PickDataFolderDialog_dialogTitle;
    public static String PickDataFolderDialog_directoryDialogMessage;
    public static String PickDataFolderDialog_directoryDialogText;
    public static String PickDataFolderDialog_equalsBackupFolderErrorMessage;
    public static String PickDataFolderDialog_folderLabelText;
    public static String PickDataFolderDialog_invalidDataFolderErrorMessage;
    public static String PickDataFolderDialog_invalidDataFolderProtectedLocationMessage;
    public static String PickDataFolderDialog_pathDoesNotExistErrorMessage;
    public static String PickDataFolderDialog_pathIsNotFolderErrorMessage;
    public static String PickDataFolderDialog_pathIsNotWritableErrorMessage;
    public static String PickDataFolderDialog_macOsAboutToRequestAccessToProtectedFoldersMessage;
    public static String PickDataFolderDialog_macOsAboutToRequestAccessToProtectedFolders_ReadMoreURL;

    /**
     * Declaration order and the blank-line groups carry no meaning for NLS, which matches by name
     * only; a new message needs both a field here and a key in the bundle.
     */
    public static String Application_removeInvalidDataFoldersInformation;
    public static String Application_removeInvalidDataFoldersProtectedLocationOnMac;
    public static String Application_removeInvalidDataFoldersDriveRootsInformation;
    public static String Application_removeInvalidDataFoldersText;

    /**
     * Touching any field of this class triggers the static block first, so the first access to any
     * message also loads the whole bundle.
     */
    public static String BuildExpiryChecker_buildInvalidMessage;
    public static String BuildExpiryChecker_buildInvalidAnyChangesSaved;
    public static String BuildExpiryChecker_buildValidationErrorMessage;

    static {
        // Decodes the stored bundle name suffix: each char is XORed with 56 and a key cycling over 7 values.
        char[] chars = " $FH\u0019aQk:".toCharArray();
        // The do-while tests after the body, so it relies on chars holding at least one element,
        // which the nine-char literal does.
        int index = 0;
        do {
            int key;
            // index % 7 picks the key, so the seven keys repeat; with nine chars, index 7 reuses
            // case 0's key 54 and index 8 reuses case 1's key 113.
            switch (index % 7) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 3;
                    break;
                case 4:
                    key = 82;
                    break;
                case 5:
                    key = 56;
                    break;
                default:
                    key = 14;
                    break;
            }
            // The mask is 56 XOR the key, not the key alone: index 0 gives 56^54 = 14 and index 1
            // gives 56^113 = 73; the result is cast back to char because XOR on chars yields an
            // int.
            chars[index] = (char) (chars[index] ^ (56 ^ key));
            index++;
        } while (index < chars.length);
        // intern returns the pooled copy of the decoded suffix; the suffix is then concatenated,
        // so the bundle name itself is a new string.
        String bundleSuffix = new String(chars).intern();
        // The suffix is appended directly to the package name, so any separator must come from the
        // suffix itself; NLS resolves the resulting name to properties files for the current
        // locale and its fallbacks, then fills the fields of MainMessages.class.
        NLS.initializeMessages(BUNDLE_NAME = MainMessages.class.getPackage().getName() + bundleSuffix,
                MainMessages.class);
    }

    /**
     * Private so the class cannot be instantiated; all access goes through the static fields.
     */
    private MainMessages() {}
}
