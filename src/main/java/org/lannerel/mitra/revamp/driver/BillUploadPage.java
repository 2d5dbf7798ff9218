package org.lannerel.mitra.revamp.driver;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.laxmi.school.R;

import app.api.UiUtils;
import app.binding.BillUploadBinding;
import app.transport.viewmodel.SchoolBusViewModel;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

/**
 * The driver uploads a bill for the route's vehicle: expense type (from the transport service),
 * title, amount, description and a photo of the bill. A fuel bill also asks for the fuel quantity.
 */
public class BillUploadPage extends AppCompatActivity {

    private static final String TRANSPORT_URL = "https://transport.campus-portal.example/";

    private BillUploadBinding binding;
    private SchoolBusViewModel viewModel;
    private String fmsToken, vehicleId, driverName, driverId;
    private final List<String> expenseTypes = new ArrayList<>();
    private final List<String> fuelTypes = new ArrayList<>();
    private String selectedType = "";
    private String selectedFuelType;
    private File billFile;

    private final ActivityResultLauncher<String> pickBill = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onBillPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_upload_page);
        vehicleId = getIntent().getStringExtra("vehicle_id");
        driverName = getIntent().getStringExtra("driver_name");
        driverId = getIntent().getStringExtra("driver_id");
        fmsToken = new SessionPrefs(this).getFmsToken();
        viewModel = ViewModelProviders.of(this).get(SchoolBusViewModel.class);

        binding.headerLayout.labelText.setText("Upload Bill");
        binding.headerLayout.labelText.setOnClickListener(v -> onBackPressed());
        // In this layout statusText is the expense type picker, referenceInput the title and
        // noteInput the description; nameInput takes the fuel quantity of a fuel bill.
        binding.statusText.setOnClickListener(v -> pickExpenseType());
        binding.chooseButton.setOnClickListener(v -> pickBill.launch("image/*"));
        binding.uploadButton.setOnClickListener(v -> uploadBill());
        binding.setEnabled(false);
        binding.setUploading(false);
        observeViewModel();
        viewModel.getExpenseType(TRANSPORT_URL);
    }

    private void observeViewModel() {
        viewModel.getExpenseType().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() != null) {
                        expenseTypes.clear();
                        expenseTypes.addAll(resource.getData().getExpenseType());
                        fuelTypes.clear();
                        fuelTypes.addAll(resource.getData().getFuelType());
                        binding.setEnabled(true);
                    }
                    break;
                default:
                    UiUtils.showToast(this, resource.getMessage());
                    break;
            }
        });
        viewModel.getBillUpload().observe(this, resource -> {
            binding.setUploading(false);
            switch (resource.getStatus()) {
                case SUCCESS:
                    UiUtils.showToast(this, resource.getData() != null ? resource.getData().getMsg() : "Bill uploaded");
                    finish();
                    break;
                default:
                    UiUtils.showToast(this, resource.getMessage());
                    break;
            }
        });
    }

    private void pickExpenseType() {
        if (expenseTypes.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this).setItems(expenseTypes.toArray(new CharSequence[0]), (dialog, which) -> {
            selectedType = expenseTypes.get(which);
            binding.statusText.setText(selectedType);
            boolean fuel = selectedType.equalsIgnoreCase("fuel");
            binding.nameLabel.setVisibility(fuel ? View.VISIBLE : View.GONE);
            binding.nameInput.setVisibility(fuel ? View.VISIBLE : View.GONE);
            selectedFuelType = null;
            // A fuel bill also names the fuel.
            if (fuel && !fuelTypes.isEmpty()) {
                new AlertDialog.Builder(this).setItems(fuelTypes.toArray(new CharSequence[0]), (fuelDialog, fuelIndex) -> {
                    selectedFuelType = fuelTypes.get(fuelIndex);
                    binding.statusText.setText(selectedType + " (" + selectedFuelType + ")");
                }).show();
            }
        }).show();
    }

    /**
     * Copies the picked image into the cache, so it can be sent as a file part.
     */
    private void onBillPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            billFile = new File(getCacheDir(), "bill_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream output = new FileOutputStream(billFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            binding.receiptImage.setImageURI(Uri.fromFile(billFile));
        } catch (Exception e) {
            billFile = null;
            UiUtils.showToast(this, "Could not read the image");
        }
    }

    private void uploadBill() {
        String title = binding.referenceInput.getText().toString().trim();
        String amount = binding.amountInput.getText().toString().trim();
        if (SchoolUtils.isBlank(selectedType)) {
            UiUtils.showToast(this, "Please select the bill type");
            return;
        }
        if (SchoolUtils.isBlank(title) || SchoolUtils.isBlank(amount)) {
            UiUtils.showToast(this, "Please enter the title and the amount");
            return;
        }
        if (billFile == null) {
            UiUtils.showToast(this, "Please choose the bill image");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part billPart = MultipartBody.Part.createFormData("billImage", billFile.getName(), RequestBody.create(MediaType.parse("image/*"), billFile));
        boolean fuel = selectedType.equalsIgnoreCase("fuel");
        binding.setUploading(true);
        viewModel.uploadBill(TRANSPORT_URL, fmsToken,
                RequestBody.create(text, title),
                RequestBody.create(text, selectedType),
                RequestBody.create(text, amount),
                RequestBody.create(text, binding.noteInput.getText().toString().trim()),
                RequestBody.create(text, UiUtils.nullSafe(driverId)),
                RequestBody.create(text, UiUtils.nullSafe(driverName)),
                RequestBody.create(text, UiUtils.nullSafe(vehicleId)),
                billPart,
                fuel && selectedFuelType != null ? RequestBody.create(text, selectedFuelType) : null,
                fuel ? RequestBody.create(text, binding.nameInput.getText().toString().trim()) : null);
    }
}
