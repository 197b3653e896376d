// Stands for the media engine's simple decoder: fixed input and output buffers; each decodeNext decodes one queued input into a free output.
package unnamed;

import java.util.ArrayDeque;

public abstract class DecodeTask {
    public final Object lock = new Object();
    public final ArrayDeque<DecoderInput> freeInputs = new ArrayDeque<>();
    public final ArrayDeque<DecoderInput> queuedInputs = new ArrayDeque<>();
    public final ArrayDeque<DecoderOutput> freeOutputs = new ArrayDeque<>();
    public final ArrayDeque<DecoderOutput> queuedOutputs = new ArrayDeque<>();
    public DecodeFailure failure;
    public boolean released;

    public DecodeTask(DecoderInput[] inputs, DecoderOutput[] outputs) {
        for (int i = 0; i < inputs.length; i++) {
            freeInputs.add(inputs[i] = newInputBuffer());
        }
        for (int i = 0; i < outputs.length; i++) {
            freeOutputs.add(outputs[i] = newOutputBuffer());
        }
    }

    public abstract DecoderInput newInputBuffer();

    public abstract DecoderOutput newOutputBuffer();

    public abstract DecodeFailure wrapUnexpectedError(Throwable error);

    public abstract DecodeFailure decode(DecoderInput input, DecoderOutput output, boolean reset);

    /**
     * Waits for a queued input and a free output and decodes the one into the other. False once
     * the decoder is released.
     */
    public final boolean decodeNext() throws InterruptedException {
        DecoderInput input;
        DecoderOutput output;
        synchronized (lock) {
            while (!released && (queuedInputs.isEmpty() || freeOutputs.isEmpty())) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            input = queuedInputs.poll();
            output = freeOutputs.poll();
        }
        DecodeFailure error;
        try {
            error = decode(input, output, false);
        } catch (RuntimeException | OutOfMemoryError e) {
            error = wrapUnexpectedError(e);
        }
        synchronized (lock) {
            if (error != null) {
                failure = error;
                freeOutputs.add(output);
            } else {
                queuedOutputs.add(output);
            }
            freeInputs.add(input);
        }
        return true;
    }
}
