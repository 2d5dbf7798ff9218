// Stand-in for AmazonS3Client of the AWS Android SDK (cloud storage, not rebuilt): objects live in a folder on this machine.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.s3.model.DeleteObjectRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps each object as the file &lt;root&gt;/&lt;bucket&gt;/&lt;key&gt;, where the root is the
 * system property "aws.s3.local.dir", by default "s3" under java.io.tmpdir.
 */
public class AmazonS3Client {

    public static final String LOCAL_DIR_PROPERTY = "aws.s3.local.dir";

    /**
     * The credentials are ignored.
     */
    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
    }

    /**
     * Stores a copy of the file under the key, replacing an earlier object with that key.
     */
    public void putObject(String bucketName, String key, File file) throws IOException {
        // Writes to a local folder instead of S3 and returns nothing where the SDK returns a
        // PutObjectResult.
        File target = objectFile(bucketName, key);
        Files.createDirectories(target.getParentFile().toPath());
        Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Deleting a key that holds no object does nothing, as with S3.
     */
    public void deleteObject(DeleteObjectRequest request) {
        objectFile(request.getBucketName(), request.getKey()).delete();
    }

    private static File objectFile(String bucketName, String key) {
        String root = System.getProperty(LOCAL_DIR_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "s3").getPath());
        return new File(new File(root, bucketName), key);
    }
}
